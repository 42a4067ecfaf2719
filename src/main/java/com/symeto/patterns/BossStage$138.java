package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;

/**
 * Sets the card's flag; the phase that waits on it then ends.
 */
final class BossStage$138 implements Runnable {
    private BossStage owner;
    private BooleanState flag;

    BossStage$138(final BossStage owner, final BooleanState flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.actions.flags.set(this.flag, true));
    }
}
