/*
 * Last callback of phase 3: it toggles the shared laser flag, waits one frame and toggles it
 * again. This gives LaserShotTask's waitForFlag a one-frame pulse and leaves the flag as it was
 * for the next cycle.
 */
package com.symeto.boss.spell;

import com.symeto.SymeTo.Utils.BooleanState;

final class DelayedBurstRunnable implements Runnable {
    DelayedBurstRunnable(BossSpellCard spellCard, BooleanState booleanState) {
        boss = spellCard;
        flag = booleanState;
    }

    @Override
    public final void run() {
        // pulse the flag for one frame
        this.boss.addAction(this.boss.actions.flags.toggle(this.flag));
        this.boss.waitFrames(1);
        this.boss.addAction(this.boss.actions.flags.toggle(this.flag));
    }

    private BossSpellCard boss;
    private BooleanState flag;
}
