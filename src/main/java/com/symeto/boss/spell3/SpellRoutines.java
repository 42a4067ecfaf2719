package com.symeto.boss.spell3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.patterns.casting.CastHelper;
import com.symeto.entities.bullets.kinds.Orb;

/** The routines a caster of this spell card and its minions script with. */
public final class SpellRoutines {

	/** Frames a caster takes to gather at a point. */
	public static final int GATHER_FRAMES = 60;

	/** Opening steps of a card: its announcement, its timer, and where the caster stands. */
	public static final class CardIntro {
		private final CastHelper cast;

		CardIntro(CastHelper cast) {
			this.cast = cast;
		}

		/** Announces a card: the spell card sound and a flash of color on the caster. */
		public final void announce(final SpellCard card, GameStage stage, final Color color) {
			cast.call(card, new Runnable() {
				@Override
				public void run() {
					if (card.assets != null && card.assets.sounds != null && card.assets.sounds.spellCard != null) {
						card.assets.sounds.spellCard.play();
					}
					card.flash(color, 1.0F);
				}
			});
		}

		/** Starts the card's timer at this point of the script. */
		public final void startTimer(final SpellCard card) {
			cast.call(card, new Runnable() {
				@Override
				public void run() {
					card.startTimer();
				}
			});
		}

		/** Moves the caster to point over GATHER_FRAMES, flashing color as it arrives. */
		public final void gatherAt(final SpellCard card, GameStage stage, Vector2 point, Color color, Orb.Params params) {
			card.addAction(cast.actions.motion.moveTo(card, point, GATHER_FRAMES, Interpolation.f));
			card.waitFrames(GATHER_FRAMES);
			flare(card, stage, color);
		}

		/** A flash of color on the caster. */
		public final void flare(final SpellCard card, GameStage stage, final Color color) {
			cast.call(card, new Runnable() {
				@Override
				public void run() {
					card.flash(color, 1.0F);
				}
			});
		}
	}

	public final CastHelper cast;
	public final CardIntro cardIntro;

	public SpellRoutines(Bullet2 owner) {
		cast = new CastHelper(owner.actions);
		cardIntro = new CardIntro(cast);
	}
}
