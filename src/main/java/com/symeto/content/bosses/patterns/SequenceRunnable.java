/*
 * Each run plays one stage effect and pulses three flags. All three are scheduled true,
 * waitFrames(1) lets a frame pass, and then all three are scheduled false.
 */
package com.symeto.content.bosses.patterns;


import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class SequenceRunnable implements Runnable {
    private BossStage owner;

    private GameStage stage;
    private BooleanState flagA, flagB, flagC;

    SequenceRunnable(BossStage owner, GameStage stage,
                     BooleanState flagA, BooleanState flagB, BooleanState flagC) {
        this.owner = owner;
        this.stage = stage;
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
    }

    @Override
    public void run() {
        owner.schedule(owner.effects.stageEffects.play(stage,
                1, 3, 100, 1, 1, Color.a));
        owner.schedule(owner.effects.flags.set(flagA, true));
        owner.schedule(owner.effects.flags.set(flagB, true));
        owner.schedule(owner.effects.flags.set(flagC, true));
        // Without this wait, the true and false settings would be scheduled back to back with no
        // frame between them.
        owner.waitFrames(1);
        owner.schedule(owner.effects.flags.set(flagA, false));
        owner.schedule(owner.effects.flags.set(flagB, false));
        owner.schedule(owner.effects.flags.set(flagC, false));
    }
}
