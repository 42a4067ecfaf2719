/*
 * Callback that fires a single burst at a stored target, heading along the cached 180-degree
 * angle, using the parent's color and burst style, wrapped in a sequence on the parent's boss.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;

final class BossStage$50$1 extends PooledItem {
  private BossStage$50 parent;

  // Target position captured when this callback is created
  private float x;
  private float y;

  BossStage$50$1(BossStage$50 parent) {
    this.parent = parent;
    // The coordinates are copied rather than the Vector2 reference, so later writes to parent.pos
    // do not move this burst.
    x = parent.pos.a;
    y = parent.pos.b;
  }

  @Override
  public final void init() {
    parent.outer.beginSequence();
    parent.outer.spells.effects.fireBurst(parent.outer, parent.stage, x, y, AngleCache
        .ANGLE_180.degrees(), 100.0F, parent.color, GameConstants.firstCharacter, parent.burst);
    parent.outer.endSequence();
  }
}
