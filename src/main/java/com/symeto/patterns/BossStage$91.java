/*
 * Running it only adds one condition to the stage: the wait that actions.waits.untilRemoved builds
 * for the item given at construction.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Waits until {@code item} is removed.
 */
final class BossStage$91 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	BossStage$91(BossStage stage, PooledItem item) {
		super();
		this.stage = stage;
		this.item = item;
	}

	@Override
	public final void run() {
		stage.addCondition(stage.actions.waits.untilRemoved(item));
	}
}
