/*
 * A Runnable that queues a grouped move of the boss, built by BossPattern8Inner from this
 * instance's owner, stage and trigger, followed by a 175-frame pause. SpellCardBoss loops it
 * during the third spell card.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossPattern8 implements Runnable {

	final SpellCardBoss owner;

	final BooleanState trigger; final GameStage stage;

	BossPattern8(SpellCardBoss owner, GameStage stage, BooleanState trigger) {
		this.owner = owner;
		this.stage = stage;
		this.trigger = trigger;
	}

	@Override
	public void run() {
		owner.add(owner.actions.motion.group(new BossPattern8Inner(this)));
		owner.pause(175);
	}

}
