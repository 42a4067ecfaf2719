/*
 * Runnable that queues a stage effect on the target, then sets three aim flags true, waits one
 * frame, and sets them false. Each step goes onto the owner's action queue, so the order of the
 * calls is the order in which they happen.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossStage$92 implements Runnable {
    BossStage$92(BossStage owner, GameStage target,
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
        // The single-frame wait sits between the two groups of flag sets. Removing it would place
        // the false sets right after the true sets.
        this.owner.waitFrames(1);
        this.owner.addAction(this.owner.actions.flags.set(this.leftAim, false));
        this.owner.addAction(this.owner.actions.flags.set(this.middleAim, false));
        this.owner.addAction(this.owner.actions.flags.set(this.rightAim, false));
    }

    private BossStage owner;
    private GameStage target;
    private BooleanState leftAim;
    private BooleanState middleAim;
    private BooleanState rightAim;
}
