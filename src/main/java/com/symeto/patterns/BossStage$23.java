package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Waits until {@code item} is removed, then one more frame.
 */
final class BossStage$23 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	BossStage$23(BossStage stage, PooledItem item) {
		super();
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void run() {
		stage.addCondition(stage.actions.waits.untilRemoved(item));
		// Queued after the condition, so this frame is counted only once item is gone.
		stage.waitFrames(1);
	}
}
