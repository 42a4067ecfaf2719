/*
 * Queues ten creations of item on the stage, each followed by a 10-frame wait, spanning 100
 * frames.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class RepeatingAction implements Runnable {
	private BossStage stage;
	private PooledItem item;
	
	RepeatingAction(BossStage stage, PooledItem item) {
		this.stage = stage;
		this.item = item;
	}
	
	@Override
	public final void run() {
		int i = 0; do {
			stage.addAction(stage.factories.sequences.create(item));
			stage.waitFrames(10);
		} while(++i < 10);
	}
}
