package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Runs in a loop for the card's whole phase: each run queues a wander that stops once the card's
 * flag is set, then paces the next run by 150 frames.
 */
final class BossStage$112 implements Runnable {
    final BossStage owner;
    final GameStage origin;
    final BooleanState state;

    BossStage$112(final BossStage owner, final GameStage origin, final BooleanState state) {
        this.owner = owner;
        this.origin = origin;
        this.state = state;
    }

    @Override
    public final void run() {
        // The move is built inside call, so the wander area is read when that action runs.
        this.owner.addAction(this.owner.spriteFactory.motion.call(new BossStage$112$1(this)));
        this.owner.waitFrames(150);
    }
}
