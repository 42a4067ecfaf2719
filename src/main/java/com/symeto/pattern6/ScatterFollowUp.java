/*
 * Queues count repeats of ScatterFollowUpStep on the scatter enemy, waits count frames, and then
 * queues the release of the shared latch, which is what lets the enemy's parallel block end.
 */
package com.symeto.pattern6;

import com.symeto.SymeTo.Utils.Latch;
import com.symeto.SymeTo.entity.task.SpawnTask;

final class ScatterFollowUp implements Runnable {
	
	final ScatterSpell outer;
	private int count;
	final SpawnTask callback;
	private Latch flag;

	ScatterFollowUp(ScatterSpell outer, int count, SpawnTask callback, Latch flag) {
		this.outer = outer;
		this.count = count;
		this.callback = callback;
		this.flag = flag;
	}

	@Override
	public void run() {
		outer.addAction(outer.actions.loops.repeat(outer, count, new ScatterFollowUpStep(this)));
		outer.waitFrames(count);
		outer.addAction(outer.actions.latches.release(flag));
	}
}
