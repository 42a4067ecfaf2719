/*
 * Configures a laser bullet used as a grid cell's shooter: a fixed 22 by 17 size, a 60-unit
 * duration, frozen, and disabled until its owning cell enables it.
 */
package com.symeto.stage.grid;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.entity.LaserBullet;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class GridShot extends LaserBullet {

  public GridShot(final GameScreen screen, final GameStage stage, final int imageID, final int team) {
    super(screen, stage, imageID);
    setType(1);
    setTeam(team);
    frozen = true;
    setSize(22.f, 17.f);
    setDuration(60);
    super.startFrame = GameConstants.LASER_START_FRAME;
    enabled = false;
  }

  /**
   * Empty overrides, so vanishing or being hit runs nothing here.
   */
  @Override
  public final void onVanish() {
  }

  @Override
  public final void onHit() {
  }
}
