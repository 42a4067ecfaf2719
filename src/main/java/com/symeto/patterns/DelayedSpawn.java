/*
 * Runnable that queues a DelayedSpawnStep on the owner and then a 150-frame wait. It passes itself
 * so the step can read its owner, stage and flag fields.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class DelayedSpawn implements Runnable {
    @Override
    public final void run() {
        this.owner.addAction(this.owner.actions.control.run(new DelayedSpawnStep(this)));
        // The wait is queued after the step, so the owner's queue holds 150 frames once the step
        // has run.
        this.owner.waitFrames(150);
    }

    DelayedSpawn(BossStage owner, GameStage stage,
                 BooleanState flag) {
        this.owner = owner;
        this.stage = stage;
        this.flag = flag;
    }

    final BossStage owner;
    final GameStage stage;
    final BooleanState flag;
}
