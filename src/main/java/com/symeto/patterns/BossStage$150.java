/*
 * Queues four stage actions that set the four passed BooleanStates to false, in constructor order.
 * This is the same flash.set action the pulse runnables use with true, here switching the flags
 * back off.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;

final class BossStage$150 implements Runnable {
    private BossStage stage;
    private BooleanState flagA;
    private BooleanState flagB;
    private BooleanState flagC;

    @Override
    public final void run() {
        stage.addAction(stage.actions.flash.set(flagA, false));
        stage.addAction(stage.actions.flash.set(flagB, false));
        stage.addAction(stage.actions.flash.set(flagC, false));
        stage.addAction(stage.actions.flash.set(flagD, false));
    }

    BossStage$150(BossStage boss, BooleanState first, BooleanState second, BooleanState third, BooleanState fourth) {
        stage = boss;
        flagA = first;
        flagB = second;
        flagC = third;
        flagD = fourth;
    }

    /**
     * Declared after the constructor but assigned there like the other three flags.
     */
    private BooleanState flagD;
}
