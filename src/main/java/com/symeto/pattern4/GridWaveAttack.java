/*
 * Builds a boss spell card. cast sets up the boss's look and hit circle, then schedules a looping
 * group whose wind-up runs the Runnable m, which flashes the boss and executes the pooled wave
 * item. Each wave fires line2Count lines of line1Count aimed shots from the boss position, chains
 * each line's shots to its first shot as followers, then adds a fade effect and advances the boss.
 * A finish callback ends the phase, awards the spell bonus, drops items and despawns the boss.
 * computeAspectScale only forwards to cast.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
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

public final class GridWaveAttack extends PatternEnemy {

	private int colorId;

	public GridWaveAttack(GameScreen game, GameStage phase) {
		super(game, phase);
	}

	public final void cast(final ColorScheme cardColor) {
		super.endLoopRepeat(SpellNames.SPELL_GRID_WAVE);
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

		final AimedShot.AimedParams waveParams = new AimedShot.AimedParams();
		waveParams.speed = 12;
		waveParams.color = cardColor.core;
		waveParams.layer = GameConstants.BULLET_LAYER;

		// Shots per line and lines per wave both come from stage.byDifficulty; line1Count must
		// stay above 1, because t below divides by line1Count - 1.
		final int line1Count = stage.byDifficulty(6,10,10,10,16);
		final int line2Count = stage.byDifficulty(1,1,3,5,7);

		final GridWaveAttack self = this;

		final PooledItem wave = new PooledItem() {

			@Override
			public final void execute() {
				float dir = self.game.gameSession.aimAt(self);
				float decel = self.stage.byDifficulty(4,5,5,5,9);

				for (int i = 0; i < line2Count; i++) {
					// Spreads the line2Count lines around the aimed direction dir; the spread
					// argument grows with the line count, e.g. 3 lines give 3 * 5 / 3 = 5.
					float lineDir = GameUtils.spreadAngle(line2Count, i, line2Count * 5.0F / 3.0F, dir, true, Interpolation.a);
					Bullet2 head = null;
					for (int v = 0; v < line1Count; v++) {
						// t runs from 0 to 1 along a line, e.g. 6 shots give 0, 0.2, 0.4, 0.6, 0.8
						// and 1, and feeds both the decelerate speed and the launch speed of shot
						// v.
						float t = (float) v / (line1Count - 1);
						float speed = Interpolation.a.apply(12.0F, 15.0F, t);
						// waveParams is one object reused for every shot, so its speed is set
						// right before each init call.
						waveParams.speed = Interpolation.a.apply(5.0F, 15.0F, t);
						final AimedShot s = self.game.shotPool.obtain(self.game, self.stage).init(waveParams);
						s.setPosition(self.position);
						s.setAngle(lineDir);
						s.addAction(self.actions.motion.decelerate(s, speed, decel, AngleCache.FORWARD, 60, Interpolation.a));
						add(s);
						// the first shot of a line leads, the rest follow it
						if (v == 0) {
							head = s;
						} else {
							head.addFollower(s);
							s.drawOrder = GameConstants.FOLLOWER_ORDER;
						}
					}
				}
				add(self.game.effects.spell.fade.create(self.game, self.stage, self, cardColor.core, self.game.outerStyle.audio.spell.bigBurstSound));
				self.advance();
			}

		};

		final Runnable m = new Runnable() {

			@Override
			public final void run() {
				self.addAction(self.tasks.idle.flash(self));
				self.addAction(self.tasks.calls.execute(wave));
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
				self.stage.phaseState = 2;
				self.setActive(false);
				self.game.outerStyle.audio.spell.bonus.award(self.stage.spellBonus);
				self.stage.add(self.actions.loot.dropItems(self.stage, 10.0F, 10));
				self.stage.add(self.actions.events.despawn(self));
			}
		});
	}

	/** The stage's name for cast. */
	public final void computeAspectScale(ColorScheme cardColor) {
		cast(cardColor);
	}
}
