/*
 * Each run, repeated in phase two, hands $4$1 to the boss as an executed motion and then waits 150
 * frames before the next repeat. The fields are final and package-private so $4$1 can read them.
 */
package com.symeto.spellpattern;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossSpellPattern$4 implements Runnable {

	final BossSpellPattern owner;
	final GameStage stage;
    /**
     * The same BooleanState that BossSpellPattern passes to beginTrackedPhase for phase two.
     */
    final BooleanState flag;

	BossSpellPattern$4(BossSpellPattern owner, GameStage stage, BooleanState flag) {
        this.owner = owner;
        this.stage = stage;
        this.flag = flag;
    }

	@Override
    public final void run() {
        owner.addBehavior(owner.behaviors.motions.execute(new BossSpellPattern$4$1(this)));
        owner.waitFrames(150);
    }
}
