package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Waits until {@code item} is removed, then {@code frames} more frames.
 */
final class BossStage$27 implements Runnable {
	private BossStage stage;

	private PooledItem item;

	private int frames;

	BossStage$27(BossStage stage, PooledItem item, int frames) {
		super();
		this.stage = stage;
		this.item = item;
		this.frames = frames;
	}

	@Override
	public final void run() {
		stage.addCondition(stage.actions.waits.untilRemoved(item));
		// Queued behind the condition, so the frames are counted only after item is gone.
		stage.waitFrames(frames);
	}
}
