/*
 * Runs as the body of the boss's move loop. Each run defers one BossMoveSequenceStep through the
 * tween actions, then queues a 150-frame wait before the loop runs it again.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossMoveSequence implements Runnable {
    final BossActor owner;
    final GameStage stage;
    final BooleanState counter;

    BossMoveSequence(BossActor boss, GameStage stage,
                     BooleanState counter) {
        this.owner = boss;
        this.stage = stage;
        this.counter = counter;
    }

    @Override
    public final void run() {
        owner.addAction(owner.actions.tween.defer(new BossMoveSequenceStep(this)));
        owner.waitFrames(150);
    }
}
