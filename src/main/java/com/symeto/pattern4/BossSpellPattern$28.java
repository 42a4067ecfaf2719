/*
 * Adds a toggle action for flag to the owner, waits one frame, then adds a second toggle, so the
 * flag is toggled twice, one frame apart.
 */
package com.symeto.pattern4;

import com.symeto.SymeTo.Utils.BooleanState;

final class BossSpellPattern$28 implements Runnable {

    private BossSpellPattern owner;
    private BooleanState flag;

    BossSpellPattern$28(BossSpellPattern owner, BooleanState flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        owner.addAction(owner.bulletFactories.patternFactory.toggle(flag));
        owner.waitFrames(1);
        owner.addAction(owner.bulletFactories.patternFactory.toggle(flag));
    }

}
