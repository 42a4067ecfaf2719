package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Seven times waits until {@code item} is removed, then 5 more frames.
 */
final class BossStage$3 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	BossStage$3(BossStage stage, PooledItem item) {
		super();
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void run() {
		// The seven rounds make seven removal checks and 35 frames of waiting in total.
		for (int j = 0; j < 7; j++) {
			stage.addCondition(stage.actions.waits.untilRemoved(item));
			stage.waitFrames(5);
		}
	}
}
