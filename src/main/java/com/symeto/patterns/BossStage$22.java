/*
 * Builds one BurstShot per init call and hands it to accept, together with a chain continuation.
 * Origin and rotation are set before beginSequence, so only the emit, the 600-frame wait and
 * finish form the ordered sequence.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

/**
 * Fires one {@link BurstShot} at a random angle with a random speed, keeps it
 * alive for 600 frames, finishes it and then continues the chain wave.
 */
final class BossStage$22 extends PooledItem {
	private BossStage stage;

	private GameScreen screen;

	private GameStage gameStage;

	private BurstShot.BurstParams params;

	private ColorScheme colors;

	BossStage$22(BossStage stage, GameScreen screen, GameStage gameStage, BurstShot.BurstParams params, ColorScheme colors) {
		super();
		this.stage = stage;
		this.screen = screen;
		this.gameStage = gameStage;
		this.params = params;
		this.colors = colors;
	}

	@Override
	public final void init() {
		// Drawn fresh on each init, so every shot leaves in a new direction somewhere in the full
		// circle.
		final float angle = screen.inputHandler.randomFloat(0F, 360F);
		final BurstShot b = new BurstShot(screen, gameStage).activateIfMatch(params);
		b.setOrigin(stage.origin);
		b.setRotationFromDegrees(angle);
		b.beginSequence();
		// The speed is also drawn per call, from 1 to 10; the other emit arguments are fixed.
		b.addAction(stage.actions.shooter.emit(b, screen.inputHandler.randomFloat(1F, 10F), 0.3f, AngleCache.ANGLE_90, 30, Interpolation.a));
		b.waitFrames(600);
		b.addAction(stage.actions.shooter.finish(b));
		b.endSequence();
		accept(b);
		accept(screen.titleMenu.factory.chain.continueWith(screen, gameStage,
				stage, colors.glow, screen.loader.atlas.pages.regions));
	}
}
