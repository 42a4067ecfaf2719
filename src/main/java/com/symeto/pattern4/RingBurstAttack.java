/*
 * Builds a boss spell card that charges up, then launches a homing lead bullet carrying sweep
 * blasts. cast fills three option objects (emitOptions, flashOptions, blastParams), derives the
 * charge time from them, and schedules a looping group: chargeUp, then the blastRing Runnable,
 * then a sway. blastRing aims a lead bullet at the player, steers it toward the player in two
 * timed stages and attaches blastCount blasts to it. A finish callback ends the phase, awards the
 * spell bonus, drops items and despawns the boss.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.patterns.boss.charge.RingBlast;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;
import com.symeto.effects.SweepEffect;
import com.symeto.content.spells.SpellNames;

public final class RingBurstAttack extends PatternEnemy {

	private int colorId;

	public RingBurstAttack(GameScreen game, GameStage phase) {
		super(game, phase);
	}

	final void cast(ColorScheme cardColor) {
		super.endLoopRepeat(SpellNames.SPELL_RING_BURST);
		pattern = game.gameStateLoader.clock.createCircle(this);
		((Circle)pattern).radius = 15;
		clearPattern();
		setAnimation(res.sprites.boss.idle);
		setSpeed(3.4499998F);
		hitRadius = 20;
		fillColor = colorId = GameConstants.BOSS_COLOR;
		hasFixedAim = true;

		swapScreenLists();
		setAuraColor(cardColor.core);

		useDefaultPattern(Colors.WHITE, Interpolation.f);

		dim();

		final RingEffect.Options emitOptions = new RingEffect.Options();
		emitOptions.size = 15;
		emitOptions.lifetime = 50;
		emitOptions.count = stage.byDifficulty(80,120,120,120,130);
		emitOptions.interval = 20;
		emitOptions.start = Interpolation.k_2;
		emitOptions.end = Interpolation.k_2;

		final SweepEffect.Config flashOptions = new SweepEffect.Config();
		flashOptions.lifetime = 25;
		flashOptions.tint = cardColor.core;
		flashOptions.layers = GameConstants.FLASH_LAYER;
		flashOptions.frames = 30;
		flashOptions.steps = 10;
		flashOptions.order = 30;
		flashOptions.from = Interpolation.d;
		flashOptions.to = Interpolation.k_2;
		flashOptions.mirror = false;
		flashOptions.speed = 270;
		flashOptions.offsetX = 3;
		flashOptions.kind = 10;

		final RingBlast.BlastParams blastParams = new RingBlast.BlastParams();
		blastParams.color = cardColor;
		blastParams.radius = 80;
		blastParams.speed = 4;
		blastParams.count = -20;
		blastParams.shape = game.outerStyle.shapes.ring;
		blastParams.duration = 20;

		// Charge length for chargeUp is lifetime + count + frames + steps, e.g. with count 80 it
		// is 50 + 80 + 30 + 10 = 170; count changes with difficulty, so the charge length does
		// too.
		final int time = emitOptions.lifetime + 0 + emitOptions.count + flashOptions.frames + flashOptions.steps;

		// The blast count and the two steering widths used by the lead bullet come from
		// stage.byDifficulty.
		final int blastCount = stage.byDifficulty(1,3,5,9,11);
		final float blastBaseWidth = stage.byDifficulty(0.1F, 0.13F, 0.13F, 0.13F, 0.2F);
		final float blastWideWidth = stage.byDifficulty(0.06F, 0.08F, 0.08F, 0.08F, 0.2F);

		final RingBurstAttack self = this;
		final Runnable blastRing = new Runnable() {

			private Vector2 pos = new Vector2();

			@Override
			public final void run() {
				// angleStep = 30 + 50 = 80 is both the length of the first steering stage and the
				// delay before homing starts.
				final int angleStep = flashOptions.frames + emitOptions.lifetime;
				final Bullet2 lead = self.game.scoreBoard.obtain(self.game, self.stage);
				lead.setOwner(self);
				lead.setAngle(self.game.gameSession.aimAt(self));
				lead.addAction(self.actions.motion.stop(lead));
				// Inside the group the lead first turns toward the player with blastBaseWidth over
				// angleStep, waits angleStep, then homes with blastWideWidth.
				lead.beginGroup();
				lead.addAction(self.tasks.movement.accelerateToward(lead, self.stage.player, true, blastBaseWidth, angleStep));
				lead.delay(angleStep);
				lead.addAction(self.tasks.movement.homeOn(lead, self.stage.player, blastWideWidth));
				lead.endGroup();
				// The boss tracks the lead bullet through its own action queue.
				self.addAction(self.tasks.calls.trackEntity(lead));
				for (int i = 0; i < blastCount; i++) {
					// Each blast gets a Config built from flashOptions, and only its speed field
					// is then set, from GameUtils.spreadAngle with index i, 90 and 270. Every
					// blast is attached to the lead bullet.
					final SweepEffect.Config blastOptions = new SweepEffect.Config(flashOptions);
					blastOptions.speed = GameUtils.spreadAngle(blastCount, i, 90.0F, 270.0F, true, Interpolation.q);
					self.bossPatterns.blasts.spawnBlast(self, self.stage, 0.0F, -50.0F, 0, blastParams, blastOptions, emitOptions).attachTo(lead);
				}
			}

		};

		setAngle(270.0F);
		beginGroup();
		clearActions();
		bossPatterns.blasts.chargeUp(this, stage, game.outerStyle.auras.charge, cardColor.core, time);
		addAction(tasks.movement.thenRun(this, blastRing));
		addAction(tasks.idle.sway((TransformActor) this));
		markLoop();
		endGroup();
		start();
		addHalo(cardColor.core, 200.0F);
		addHalo(cardColor.core, 300.0F);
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
