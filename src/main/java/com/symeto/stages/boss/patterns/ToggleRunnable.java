/*
 * Queues two toggle actions in the stage's script with a 10-frame wait between them. The flag
 * spends those frames flipped and then returns to its starting value.
 */
package com.symeto.stages.boss.patterns;


import com.symeto.SymeTo.Utils.BooleanState;

/**
 * Toggles a BooleanState flag, waits 10 frames, and toggles it again.
 */
final class ToggleRunnable implements Runnable {
    private BossStage stage;
    private BooleanState flag;

    ToggleRunnable(BossStage stage, BooleanState flag) {
        this.stage = stage;
        this.flag = flag;
    }

    @Override
    public final void run() {
        stage.addAction(stage.scheduled.flags.toggle(flag));
        stage.waitFrames(10);
        stage.addAction(stage.scheduled.flags.toggle(flag));
    }
}
