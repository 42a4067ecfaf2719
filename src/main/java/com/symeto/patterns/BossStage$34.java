/*
 * Each init builds 32 shots from factory and picks params and glow colour for each by cycleIndex.
 * Each shot gets an ordered sequence of two pooled curve tweens, sparks, two effects and a fade,
 * and a pulse continuation follows the ring. The offset field carries the ring's rotation from
 * call to call; angles1 and angles2 are the curves for the first and second tweens.
 */
package com.symeto.patterns;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.actions.shot.ShotActions;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * Fires a ring of 32 {@link AimedShot}s whose params and colours are picked by
 * {@code cycleIndex}. Each shot speeds up along a curve, flashes, shows two
 * effects, changes colour, speeds up along a second curve and fades. The ring
 * turns by {@code step} on every call.
 */
final class BossStage$34 extends PooledItem {
	private BossStage stage;

	private AimedShot.AimedParams paramsA, paramsB, paramsC;

	private ColorScheme colorsA, colorsB, colorsC;

	private AimedShot.AimedShotFactory factory;

	private float[] angles1, angles2;

	/**
	 * Grows by step after every ring, so the first ring starts at 270 and the next at 270 plus
	 * step.
	 */
	private float offset = 0;

	private float step;

	private GameScreen screen;

	private GameStage gameStage;

	BossStage$34(BossStage stage, AimedShot.AimedParams paramsA, ColorScheme colorsA, AimedShot.AimedParams paramsB, ColorScheme colorsB,
			AimedShot.AimedParams paramsC, ColorScheme colorsC, AimedShot.AimedShotFactory factory, float[] angles1, float[] angles2,
			float step, GameScreen screen, GameStage gameStage) {
		super();
		this.stage = stage;
		this.paramsA = paramsA;
		this.colorsA = colorsA;
		this.paramsB = paramsB;
		this.colorsB = colorsB;
		this.paramsC = paramsC;
		this.colorsC = colorsC;
		this.factory = factory;
		this.angles1 = angles1;
		this.angles2 = angles2;
		this.step = step;
		this.screen = screen;
		this.gameStage = gameStage;
	}

	@Override
	public final void init() {
		float angle = 270;
		for (int i = 0; i < 32; i++) {
			final int idx = GameUtils.cycleIndex(i, 0, 4, false, false);
			final AimedShot.AimedParams params;
			final Color color;
			// Indices below 2 pick set A, 2 and 3 pick set B, and any other value picks set C; the
			// same choice sets both the params and the spark colour.
			if (idx < 2) {
				params = paramsA;
				color = colorsA.glow;
			} else if (idx < 4) {
				params = paramsB;
				color = colorsB.glow;
			} else {
				params = paramsC;
				color = colorsC.glow;
			}
			// The factory value is cast to AimedShot, so the factory must yield that type.
			final AimedShot a = ((AimedShot) factory.getValue()).activateIfMatch(params);
			a.setOrigin(stage.origin);
			a.setRotationFromDegrees(offset + angle);
			a.beginSequence();
			// speed 0 to 450 over 200 frames along the first curve
			final ShotActions shooter = stage.actions.shooter;
			final float[] curve = angles1;
			// Obtained from the shooter's pool, so every field the tween uses is assigned here
			// before addAction.
			final ShotActions.CurveTween tween = shooter.curveTweens.obtain();
			tween.target = a;
			tween.from = 0F;
			tween.to = 450F;
			tween.duration = 200;
			tween.curve = curve;
			tween.owner = shooter.owner;
			a.addAction(tween);
			// The waits of 50, 50 and 100 frames space out the first sparks, effect P, and effect
			// O with its coloured sparks inside the sequence.
			a.waitFrames(50);
			a.addAction(stage.actions.sparks.emit(a, ColorScheme.PALETTE_L.glow, 50, Interpolation.d));
			a.waitFrames(50);
			a.addAction(stage.actions.shooter.emitEffect(a, GameConstants.EFFECT_P));
			a.waitFrames(100);
			a.addAction(stage.actions.shooter.emitEffect(a, GameConstants.EFFECT_O));
			a.addAction(stage.actions.sparks.emit(a, color, 50, Interpolation.d));
			// speed 0 to 300 over 200 frames along the second curve, held for 180 frames
			final ShotActions heldShooter = stage.actions.shooter;
			final float[] heldCurve = angles2;
			final ShotActions.HeldCurveTween heldTween = heldShooter.heldCurveTweens.obtain();
			heldTween.target = a;
			heldTween.from = 0F;
			heldTween.to = 300F;
			heldTween.duration = 200;
			heldTween.curve = heldCurve;
			heldTween.holdFrames = 180;
			heldTween.owner = heldShooter.owner;
			a.addAction(heldTween);
			a.waitFrames(180);
			a.addAction(stage.actions.shooter.createFade(a));
			a.endSequence();

			accept(a);

			// 360 / 32 gives 11.25 degrees, so the 32 shots span a full circle: 270, 281.25, 292.5
			// and so on.
			angle += 360f / 32f;
		}
		offset += step;
		// Uses colorsC's glow and the palette page, whichever sets the shots used.
		accept(screen.titleMenu.factory.pulse.continueWith(screen, gameStage,
				stage, colorsC.glow, screen.loader.atlas.pages.palette));
	}
}
