/*
 * Queues count repeats of WaveFollowUpStep on the wave enemy; WaveSpell passes its
 * difficulty-based frame value as this count.
 */
package com.symeto.pattern6;

import com.symeto.SymeTo.entity.task.SpawnTask;

final class WaveFollowUp implements Runnable {
	
	final WaveSpell outer;
	private int count;
	final SpawnTask callback;

	WaveFollowUp(WaveSpell outer, int count, SpawnTask callback) {
		this.outer = outer;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public void run() {
		outer.addAction(outer.actions.loops.repeat(outer, count, new WaveFollowUpStep(this)));
	}
}
