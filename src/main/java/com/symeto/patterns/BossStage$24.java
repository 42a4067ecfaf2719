/*
 * Adds exactly one removal condition on item to stage and no frame wait, so nothing else is queued
 * after it.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Waits until {@code item} is removed.
 */
final class BossStage$24 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	BossStage$24(BossStage stage, PooledItem item) {
		super();
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void run() {
		stage.addCondition(stage.actions.waits.untilRemoved(item));
	}
}
