/*
 * Each init draws a new random start angle and builds 40 RingEffects at stage.origin. They share
 * the same options and the angles array for their arc movement, and a pulse continuation follows
 * them.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

/**
 * Fires 40 {@link RingEffect}s 9 degrees apart, starting at a random angle,
 * each moving along {@code angles}, then continues the pulse wave.
 */
final class BossStage$37 extends PooledItem {
	private BossStage stage;

	private GameScreen screen;

	private GameStage gameStage;

	private RingEffect.Options options;

	private float[] angles;

	private float offset = 0;

	private ColorScheme colors;

	BossStage$37(BossStage stage, GameScreen screen, GameStage gameStage, RingEffect.Options options, float[] angles,
			ColorScheme colors) {
		super();
		this.stage = stage;
		this.screen = screen;
		this.gameStage = gameStage;
		this.options = options;
		this.angles = angles;
		this.colors = colors;
	}

	@Override
	public final void init() {
		// Redrawn on every call, so each ring is turned by a random amount relative to the last
		// one.
		float angle = screen.inputHandler.randomFloat(0, 360);
		for (int i = 0; i < 40; i++) {
			final RingEffect rs = new RingEffect(screen, gameStage).activateIfMatch(options);
			rs.setOrigin(stage.origin);
			rs.setRotationFromDegrees(angle + offset);
			rs.addAction(stage.bullets.shooter.emitArc(rs, 10, 3, AngleCache.ANGLE_90, 50, angles));
			accept(rs);

			// 40 steps of 9 degrees make exactly 360, so the rings close the circle with no gap or
			// overlap.
			angle += 9;
		}

		accept(screen.titleMenu.factory.pulse.continueWith(screen, gameStage, stage, colors.glow,
				screen.loader.atlas.pages.palette));
	}
}
