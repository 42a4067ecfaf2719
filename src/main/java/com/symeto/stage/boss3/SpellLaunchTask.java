/*
 * Starts phase two's downward shots. It builds a Bullet2 whose behaviour runs DownwardShotTask
 * through the owner's repeater, wrapped in gated with the shared gate, and then spawns that bullet
 * as an owner action.
 */
package com.symeto.stage.boss3;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class SpellLaunchTask implements Runnable
{
  private BossStage owner;
  private GameScreen screen;
  private GameStage stage;
  private PooledItem source;
  private BooleanState gate;

  SpellLaunchTask(final BossStage owner, final GameScreen gameScreen, final GameStage stage, final PooledItem source, final BooleanState booleanState)
  {
    this.owner = owner;
    this.screen = gameScreen;
    this.stage = stage;
    this.source = source;
    this.gate = booleanState;
  }

  @Override
  public final void run()
  {
    // The anonymous subclass overrides pause only to clear this bullet's events.
    final Bullet2 bullet = new Bullet2(this.screen, this.stage)
    {
      @Override
      public final void pause()
      {
        this.clearEvents();
      }
    };
    // The repeater takes source with the values 2 and 0. Its gate is the one that
    // HomingBulletAttack enables and PhaseSwitchTask disables.
    bullet.setBehavior(this.owner.motions.factory.gated(this.owner.motions.repeater.repeat(this.source, 2, 0), this.gate));
    // queueForRemoval is called before the bullet is handed to the spawner.
    bullet.queueForRemoval();
    final BossStage owner = this.owner;
    owner.addAction(owner.actions.spawner.spawnBullet(bullet));
  }
}
