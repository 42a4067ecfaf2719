/*
 * Builds a boss spell card that fires layered rings of aimed shots. cast sets up the boss and
 * schedules a looping group whose wind-up runs m, which flashes the boss and queues the volley
 * item rings times, 50 apart. Each volley fires three passes of volleys shots around the aimed
 * direction, with r taken between 9 and 10, then adds a fade effect and advances the boss. The
 * finish callback first reports the end to the caller's task, then ends the phase, awards the
 * bonus, drops items and despawns.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.content.spells.SpellNames;

final class RingVolleyAttack extends PatternEnemy {

	private int colorId;

	RingVolleyAttack(GameScreen game, GameStage phase) {
		super(game, phase);
	}

	public final void cast(final ColorScheme cardColor, final PooledTask task) {
		super.endLoopRepeat(SpellNames.SPELL_RING_VOLLEY);
		pattern = game.gameStateLoader.clock.createCircle(this);
		((Circle)pattern).radius = 15;
		clearPattern();
		setAnimation(res.sprites.boss.idle);
		setSpeed(3);
		hitRadius = 20;
		fillColor = colorId = GameConstants.BOSS_COLOR;
		fixedAimReset();
		hasFixedAim = true;

		swapScreenLists();
		useDefaultAura();

		useDefaultPattern(Colors.WHITE, Interpolation.f);

		dim();

		final AimedShot.AimedParams option = new AimedShot.AimedParams();
		option.speed = 14;
		option.color = cardColor.core;
		option.layer = GameConstants.BULLET_LAYER;

		// Ring, shot and spread counts come from stage.byDifficulty; e.g. with rings 3 and volleys
		// 4, each volley fires 3 × 4 = 12 shots and the whole attack 36.
		final int rings = stage.byDifficulty(2,3,3,4,5);
		final int volleys = stage.byDifficulty(1,4,5,6,9);
		final int bulletCols = stage.byDifficulty(4,8,10,14,20);

		final RingVolleyAttack self = this;

		final PooledItem volley = new PooledItem() {

			@Override
			public final void execute() {
				float dir = self.game.gameSession.aimAt(self);
				float decel = self.stage.byDifficulty(5,6,6,6,8);

				for (int i = 0; i < 3; i++) {
					// i / 2 gives 0, 0.5 and 1 for the three passes, so the passes share the same
					// directions but each gets its own decelerate speed r, layering the ring.
					final float r = Interpolation.a.apply(9.0F, 10.0F, i / 2.0F);
					for (int v = 0; v < volleys; v++) {
						// bulletCols is passed as the spread width for the volleys directions
						// around dir.
						final float ringDir = GameUtils.spreadAngle(volleys, v, bulletCols, dir, true, Interpolation.a);
						final AimedShot s = self.game.shotPool.obtain(self.game, self.stage).init(option);
						s.setPosition(self.position);
						s.setAngle(ringDir);
						s.addAction(self.actions.motion.decelerate(s, r, decel, AngleCache.FORWARD, 60, Interpolation.a));
						add(s);
					}
				}
				add(self.game.effects.spell.fade.create(self.game, self.stage, self, cardColor.core, self.game.outerStyle.audio.spell.burstSound));
				self.advance();
			}

		};

		final Runnable m = new Runnable() {

			@Override
			public final void run() {
				self.addAction(self.tasks.idle.flash(self));
				// Each pass queues one volley and then a 50 delay, so the rings volleys run one
				// after another.
				for (int i = 0; i < rings; i++) {
					self.addAction(self.tasks.calls.execute(volley));
					self.delay(50);
				}
			}

		};

		setAngle(270.0F);
		beginGroup();
		clearActions();
		bossPatterns.blasts.windUp(this, true, 3, AngleCache.CENTER, false, m);
		addAction(tasks.idle.bob((TransformActor) this));
		markLoop();
		endGroup();
		start();
		addHalo(cardColor.core, 200.0F);
		setDeathEffect(res.effects.burst);
		bindHud(stage.bossHud);
		addFinishCallback(new EnemyBase.Callback(){
			@Override
			public final void onFinish(EnemyBase enemy) {
				// Queued first, so the task passed to cast is notified before the boss is
				// deactivated and despawned.
				self.stage.add(self.actions.events.notifyOnEnd(self, task));
				self.stage.phaseState = 2;
				self.setActive(false);
				self.game.outerStyle.audio.spell.bonus.award(self.stage.spellBonus);
				self.stage.add(self.actions.loot.dropItems(self.stage, 10.0F, 10));
				self.stage.add(self.actions.events.despawn(self));
			}
		});
	}

	/** The stage's name for cast. */
	final void castRingVolley(ColorScheme cardColor, PooledTask task) {
		cast(cardColor, task);
	}
}
