package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Queues a steering call action holding the callback below, then waits 150 frames. outer, stage
 * and flag are not private because that callback reads them.
 */
final class BossStage$59 implements Runnable {

  final BossStage outer;
  final GameStage stage;
  final BooleanState flag;

  BossStage$59(BossStage outer, GameStage stage, BooleanState flag) {
    this.outer = outer;
    this.stage = stage;
    this.flag = flag;
  }

  @Override
  public final void run() {
    outer.addAction(outer.actions.steering.call(new BossStage$59$1(this)));
    outer.waitFrames(150);
  }
}
