/*
 * Queues on the boss a move to the centre of the stage bounds with values 100 and 200, wrapped by
 * guard together with the parent's flag and the value 200.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;

final class BossStage$59$1 implements Runnable {
  private BossStage$59 parent;

  BossStage$59$1(BossStage$59 parent) {
    this.parent = parent;
  }

  @Override
  public final void run() {
    parent.outer.addAction(parent.outer.shots.paths.guard(
        parent.outer.shots.paths.moveTo(parent.outer, parent.stage.bounds.center,
            100.0f, 200, Interpolation.d), parent.flag, 200));
  }
}
