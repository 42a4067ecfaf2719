package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Waits until {@code item} is removed, then 60 more frames.
 */
final class BossStage$33 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	BossStage$33(BossStage stage, PooledItem item) {
		super();
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void run() {
		stage.addCondition(stage.actions.waits.untilRemoved(item));
		stage.waitFrames(60);
	}
}
