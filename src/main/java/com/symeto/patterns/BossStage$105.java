/*
 * Queues on the boss one creation of item, a 60-frame pause and a flash in colorRef's color. Last
 * comes an effect sequence running a runner built with AngleCache.PLAYER, the charge sound,
 * colorRef and the palette's accent tone.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossStage$105 implements Runnable {
	private BossStage boss;
	private PooledItem item;
	private ColorScheme colorRef;
	private GameStage gameStage;
	private GameScreen screen;
	
	BossStage$105(BossStage boss, PooledItem item, ColorScheme colorRef, GameStage gameStage, GameScreen screen) {
		this.boss = boss;
		this.item = item;
		this.colorRef = colorRef;
		this.gameStage = gameStage;
		this.screen = screen;
	}
	
	@Override
	public final void run() {
		boss.addAction(boss.factories.sequences.create(item));
		// This wait delays the flash and the runner until 60 frames after item's creation is
		// queued.
		boss.waitFrames(60);
		boss.addAction(boss.factories.colors.flash(boss, colorRef.color, Interpolation.a, 30, 2));
		boss.addAction(boss.factories.effectFactory.sequence(boss, boss.runners.runnerFactory.create(boss, gameStage, false, 3, AngleCache.PLAYER, false, screen.loader.sounds.charge, colorRef, screen.loader.palette.tones.accent, null)));
	}
}
