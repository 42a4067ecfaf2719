/*
 * Queues on the boss a toggle of trigger, a one-frame pause and a second toggle, so a trigger that
 * starts false is true for a single frame. BossPattern14's waitFor steps react to that pulse.
 */
package com.symeto.enemy.spellcard;

import com.symeto.SymeTo.Utils.BooleanState;

final class BossPattern16 implements Runnable {

	private final BooleanState trigger; private SpellCardBoss owner;

	BossPattern16(SpellCardBoss owner, BooleanState trigger) {
		this.owner = owner;
		this.trigger = trigger;
	}

	@Override
	public void run() {
		owner.add(owner.actions.flags.toggle(trigger));
		
		owner.pause(1);
		
		owner.add(owner.actions.flags.toggle(trigger));
	}

}
