/*
 * Runnable that queues a stage effect on the target and then pulses three aim flags. All three are
 * set true, the owner waits one frame, and all three are set false. Every step is queued on the
 * owner in that order, so the true and false sets are separated by the one-frame wait.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossStage$90 implements Runnable {
    private BossStage owner;
    private GameStage target;
    private BooleanState leftAim;
    private BooleanState middleAim;
    private BooleanState rightAim;

    BossStage$90(BossStage owner, GameStage target,
               BooleanState leftAim,
               BooleanState middleAim,
               BooleanState rightAim) {
        this.owner = owner;
        this.target = target;
        this.leftAim = leftAim;
        this.middleAim = middleAim;
        this.rightAim = rightAim;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.actions.stageEffects.play(this.target,
            1.0F, 3, 100, 1.0F, 1, Color.a));
        this.owner.addAction(this.owner.actions.flags.set(this.leftAim, true));
        this.owner.addAction(this.owner.actions.flags.set(this.middleAim, true));
        this.owner.addAction(this.owner.actions.flags.set(this.rightAim, true));
        // This wait is what keeps the flags' true and false sets apart in the owner's queue.
        // Without it, the false sets would follow the true sets directly.
        this.owner.waitFrames(1);
        this.owner.addAction(this.owner.actions.flags.set(this.leftAim, false));
        this.owner.addAction(this.owner.actions.flags.set(this.middleAim, false));
        this.owner.addAction(this.owner.actions.flags.set(this.rightAim, false));
    }
}
