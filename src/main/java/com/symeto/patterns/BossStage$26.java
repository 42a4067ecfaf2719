/*
 * Each init call builds count shots around stage.origin plus one chain continuation. The offset
 * field carries state between calls, so successive rings are staggered.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Fires {@code count} evenly spaced {@link AimedShot}s in a ring, continues the
 * chain wave and turns the next ring by 20 degrees.
 */
final class BossStage$26 extends PooledItem {
	/**
	 * Starts at 0 and grows by 20 on each init, so calls begin at 270, 290, 310 degrees and so on.
	 */
	private int offset;

	private BossStage stage;

	private int count;

	private GameScreen screen;

	private GameStage gameStage;

	private AimedShot.AimedParams params;

	private ColorScheme colors;

	BossStage$26(BossStage stage, int count, GameScreen screen, GameStage gameStage, AimedShot.AimedParams params, ColorScheme colors) {
		super();
		this.stage = stage;
		this.count = count;
		this.screen = screen;
		this.gameStage = gameStage;
		this.params = params;
		this.colors = colors;
	}

	@Override
	public final void init() {
		float angle = offset + 270;
		for (int i = 0; i < count; i++) {
			final AimedShot h = new AimedShot(screen, gameStage).activateIfMatch(params);
			h.setOrigin(stage.origin);
			h.setRotationFromDegrees(angle);
			h.addAction(stage.bullets.shooter.emitRing(h, 15F, 4F, angle, 10, Interpolation.a));
			accept(h);
			// The step is 360 divided by count, so count 8 gives 45 degrees: 270, 315, 360 and on;
			// count 0 skips the loop and never divides.
			angle += 360F / count;
		}
		accept(screen.titleMenu.factory.chain.continueWith(screen,
				gameStage, stage, colors.glow, screen.loader.atlas.pages.regions));
		offset += 20;
	}
}
