/*
 * init builds 50 main shots around stage.origin, gives each six sub shots parented to it at fixed
 * offsets, then adds a chain continuation. mirror and frame persist between calls and change only
 * at the end of init, after the ring that used them.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Fires a ring of 50 spinning {@link AimedShot}s, each carrying three child
 * shots on either side. The spin direction and a half-step angle offset
 * alternate on every call.
 */
final class BossStage$32 extends PooledItem {
	private BossStage stage;

	private GameScreen screen;

	private GameStage gameStage;

	private AimedShot.AimedParams mainParams, subParams;

	private int frame = 0;

	/**
	 * Starts true, so the first call uses 270 degrees and spin 1, and the second uses 273.6 and
	 * spin -1.
	 */
	private boolean mirror = true;

	BossStage$32(BossStage stage, GameScreen screen, GameStage gameStage, AimedShot.AimedParams mainParams, AimedShot.AimedParams subParams) {
		super();
		this.stage = stage;
		this.screen = screen;
		this.gameStage = gameStage;
		this.mainParams = mainParams;
		this.subParams = subParams;
	}

	@Override
	public final void init() {
		// 273.6 is 3.6 degrees past 270, half of the 7.2-degree step, so alternate rings fall
		// between the previous ring's shots; frame adds one more degree per call.
		final float angle2 = (mirror ? 270F : 273.6F) + frame;
		float angle = angle2;
		for (int i = 0; i < 50; i++) {
			final AimedShot b = new AimedShot(screen, gameStage).activateIfMatch(mainParams);
			b.setOrigin(stage.origin);
			b.setRotationFromDegrees(angle);
			b.addAction(stage.bullets.shooter.prepareShot(b));
			b.addAction(stage.bullets.shooter.spin(b, mirror ? 1 : -1, 0));
			b.addAction(stage.bullets.shooter.emitRing(b, 10, 2.5F, angle, 15, Interpolation.a));
			b.addAction(stage.bullets.shooter.fadeIn(b, 1, 20, Interpolation.f));
			b.setScale(0);
			accept(b);
			for (int l = 1; l <= 3; l++) {
				final AimedShot bb = new AimedShot(screen, gameStage).activateIfMatch(subParams);
				bb.setParent(b);
				bb.createCountdown();
				// x offsets of 15, 30 and 45 here, and -15, -30 and -45 in the next loop.
				bb.setPosition(15 * l, 0);
				accept(bb);
				b.addPendingChild(bb);
			}
			for (int l = 1; l <= 3; l++) {
				final AimedShot bb = new AimedShot(screen, gameStage).activateIfMatch(subParams);
				bb.setParent(b);
				bb.createCountdown();
				bb.setPosition(-15 * l, 0);
				accept(bb);
				b.addPendingChild(bb);
			}

			// 14.4 / 2 is 7.2, and 50 steps of 7.2 cover exactly 360 degrees.
			angle += 14.4f / 2.0f;
		}
		mirror = !mirror;
		accept(screen.titleMenu.factory.chain.continueWith(screen, gameStage, stage,
				ColorScheme.PALETTE_T.glow, screen.loader.atlas.pages.regions));
		frame++;
	}
}
