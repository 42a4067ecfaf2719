package com.symeto.SymeTo.logic.patterns.cards;

import com.symeto.SymeTo.sound.SpritePool;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.patterns.casting.CastHelper;
import com.symeto.SymeTo.palette.Auras;
import com.symeto.SymeTo.palette.Hue;
import com.symeto.entities.bullets.kinds.Orb;

/**
 * Builds the steps a spell card is made of: each returns a runnable that, when run inside the
 * caster's script, queues one charged or moving attack.
 */
public final class CardHelper {

	/** Frames glideAndFire takes to reach its point. */
	public static final int GLIDE_FRAMES = 60;

	private final CastHelper cast;

	public CardHelper(CastHelper cast) {
		this.cast = cast;
	}

	/** A step that charges (see CastHelper.chargeAndCast) and then runs release. */
	public final Runnable charged(final Bullet2 actor, final GameStage stage, final boolean hold, final int stacks, final Auras aura, final boolean repeat, final SoundPlayer sound, final Hue hue, final SpritePool circle, final Runnable release) {
		return new Runnable() {
			@Override
			public void run() {
				cast.chargeAndCast(actor, stage, hold, stacks, aura, repeat, sound, hue, circle, release);
			}
		};
	}

	/**
	 * A step that moves actor to a point within radius of point over frames and then runs fire.
	 * The point is drawn anew each time the step runs.
	 */
	public final Runnable moveAndFire(final Bullet2 actor, final GameStage stage, final Vector2 point, final float radius, final int frames, final Interpolation path, final Orb.Params params, final Runnable fire) {
		return new Runnable() {
			private final Vector2 target = new Vector2();

			@Override
			public void run() {
				float angle = stage.game.random.nextFloat(0.0F, 360.0F);
				float distance = stage.game.random.nextFloat(0.0F, radius);
				target.a(point).c(new Vector2(distance, 0.0F).f(angle));
				cast.moveAndCast(actor, stage, target, frames, path, params, fire);
			}
		};
	}

	/** A step that glides actor to point over GLIDE_FRAMES and then runs fire. */
	public final Runnable glideAndFire(final Bullet2 actor, final GameStage stage, final Vector2 point, final Interpolation path, final Orb.Params params, final Runnable fire) {
		return new Runnable() {
			@Override
			public void run() {
				cast.moveAndCast(actor, stage, point, GLIDE_FRAMES, path, params, fire);
			}
		};
	}
}
