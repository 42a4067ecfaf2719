package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Waits until {@code item} is removed, then 50 more frames.
 */
final class BossStage$38 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	BossStage$38(BossStage stage, PooledItem item) {
		super();
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void run() {
		stage.addCondition(stage.actions.waits.untilRemoved(item));
		// Queued after the condition, so the 50 frames are counted once item is gone.
		stage.waitFrames(50);
	}
}
