/*
 * Queues count repeats of SpreadFollowUpStep on the spread enemy; SpreadSpell passes its volley
 * count, so one run fires that many volleys.
 */
package com.symeto.pattern6;

import com.symeto.SymeTo.entity.task.SpawnTask;

final class SpreadFollowUp implements Runnable {

	final SpreadSpell outer;
	private int count;
	final SpawnTask callback;
	
	SpreadFollowUp(SpreadSpell outer, int count, SpawnTask callback) {
		this.outer = outer;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public void run() {
		outer.addAction(outer.actions.loops.repeat(outer, count, new SpreadFollowUpStep(this)));
	}
}
