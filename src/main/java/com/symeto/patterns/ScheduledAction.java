/*
 * Each run queues one creation of item on the stage, followed by a 20-frame wait that delays
 * anything queued after it.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ScheduledAction implements Runnable {
	private BossStage stage;
	private PooledItem item;
	
	ScheduledAction(BossStage stage, PooledItem item) {
		this.stage = stage;
		this.item = item;
	}
	
	@Override
	public final void run() {
		stage.addAction(stage.factories.sequences.create(item));
		stage.waitFrames(20);
	}
}
