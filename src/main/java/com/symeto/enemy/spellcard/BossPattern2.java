/*
 * A Runnable that queues a grouped move of the boss, built by BossPattern2Inner from this
 * instance's owner, stage and trigger, followed by a 150-frame pause. SpellCardBoss loops it
 * during the second spell card.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossPattern2 implements Runnable {

	final SpellCardBoss owner;

	final BooleanState trigger; final GameStage stage;

	BossPattern2(SpellCardBoss owner, GameStage stage, BooleanState trigger) {
		this.owner = owner;
		this.stage = stage;
		this.trigger = trigger;
	}

	@Override
	public void run() {
		owner.add(owner.actions.motion.group(new BossPattern2Inner(this)));
		owner.pause(150);
	}

}
