/*
 * run first queues a wait of frames on stage, then asks the spawner for a burst of three at the
 * 270 angle and passes a BossStage$30$1 as its callback.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Waits {@code frames} frames, then spawns a burst of three whose callback
 * waits until {@code item} is removed.
 */
final class BossStage$30 implements Runnable {
	/**
	 * Left non-private and final, like item, so the nested callback can read both.
	 */
	final BossStage stage;

	private int frames;

	private GameStage gameStage;

	private GameScreen screen;

	private ColorScheme colors;

	final PooledItem item;

	BossStage$30(BossStage stage, int frames, GameStage gameStage, GameScreen screen, ColorScheme colors, PooledItem item) {
		super();
		this.stage = stage;
		this.frames = frames;
		this.gameStage = gameStage;
		this.screen = screen;
		this.colors = colors;
		this.item = item;
	}

	@Override
	public final void run() {
		stage.waitFrames(frames);

		stage.effects.spawner.spawnBurst(stage, gameStage, true, 3, AngleCache.ANGLE_270, false,
				screen.loader.sounds.music, colors, screen.loader.atlas.pages.effects,
				new BossStage$30$1(this));
	}
}
