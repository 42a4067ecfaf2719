/*
 * Builds a boss spell card that sends a hidden center bullet downward, and that bullet repeatedly
 * throws out rings of orbs, turning the ring further each time. cast sets up one
 * RingEffect.Options and two CyclicLists, sizes and angles, which emitRing reads per orb. emit
 * spawns the center bullet, and emitInner adds a pop effect at a given bullet. antiClockwise only
 * flips the sign used for the ring's angular step and for the orbs' acceleration direction. A
 * finish callback ends the phase, awards the bonus, drops items and despawns.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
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
import com.symeto.effects.RingEffect;
import com.symeto.content.spells.SpellNames;

public final class SpiralAttack extends PatternEnemy {

	private int colorId;

	public SpiralAttack(GameScreen game, GameStage phase) {
		super(game, phase);
	}

	final void cast(ColorScheme cardColor, final boolean antiClockwise) {
		super.endLoopRepeat(SpellNames.SPELL_SPIRAL);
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

		final RingEffect.Options option = new RingEffect.Options();
		option.size = 10;
		option.tint = cardColor.core;
		option.lifetime = GameConstants.BULLET_LAYER;
		option.count = 0;
		option.angle = 0;

		// sizes and angles each get four fixed entries plus n, so each holds five; emitRing draws
		// n values from each per call through next().
		final CyclicList<Integer> sizes = new CyclicList<Integer>();
		sizes.add(10);
		sizes.add(10);
		sizes.add(10);
		sizes.add(10);

		final CyclicList<Integer> angles = new CyclicList<Integer>();
		angles.add(0);
		angles.add(60);
		angles.add(120);
		angles.add(180);

		// Orbs per ring, from stage.byDifficulty.
		final int n = stage.byDifficulty(2,3,3,4,8);

		angles.add(n);
		sizes.add(n);

		final SpiralAttack self = this;

		final PooledTask emitInner = new PooledTask() {

			@Override
			public final void dispatch(Bullet2 bullet) {
				// Pops at the bullet handed to dispatch, using the tint shared through option.
				add(self.game.effects.spell.pop.create(self.game, self.stage, bullet, option.tint, self.game.outerStyle.audio.spell.burstSound));
			}

		};

		final PooledTask emitRing = new PooledTask() {

			private Vector2 offsets = new Vector2();

			@Override
			public final void dispatch(Bullet2 bullet) {
				final float parentDir = bullet.velocity.f();

				// spin grows by 10 each time timesRun() grows by one, turning every new ring
				// further and steering its orbs along spin * offset + 90.
				final int spin = timesRun() * 10;
				final float dir = spin + parentDir;
				final int offset = (antiClockwise ? 1 : -1);
				final float distance = self.stage.byDifficulty(1.5F, 2.0F, 2.0F, 2.0F, 2.5F);
				offsets.a(0.0F, 25.0F);
				offsets.e(dir);
				// After each orb, offsets is turned by offset * 360 / n, so the n orbs sit evenly
				// around the center; e.g. n = 3 gives steps of 120, or -120 when antiClockwise is
				// false.
				for (int i = 0; i < n; i++) {
					option.size = sizes.next();

					final RingEffect e = self.game.orbPool.obtain(self.game, self.stage).init(option);
					e.setScale(0.5F);
					e.setPosition(bullet.position);
					e.setRotation(parentDir);
					e.addAction(self.actions.motion.offsetTo(e, offsets.a, 0.0F, 30, Interpolation.f));
					e.beginGroup();
					// Each orb's group waits the next angles entry plus 60, e.g. 0 + 60 or 60 +
					// 60, so the orbs of one ring move off at different times.
					e.delay(angles.next() + 60);
					e.addAction(self.tasks.calls.whenDone(e, emitInner));
					e.addAction(self.tasks.idle.scaleTo(e, 1.0F, 30, Interpolation.a));
					e.addAction(self.tasks.movement.accelerate(e, 0.0F, distance, AngleCache.of(spin * offset + 90), 30, Interpolation.a));
					e.endGroup();
					add(e);
					offsets.g(offset * 360.0F / n);
				}
				add(self.game.effects.spell.pop.create(self.game, self.stage, bullet, option.tint, self.game.outerStyle.audio.spell.burstSound));
			}

		};

		final PooledItem emit = new PooledItem() {

			@Override
			public final void execute() {
				// The loop body runs once, so each call spawns one center bullet.
				for (int i = 0; i <= 0; i++) {
					final Bullet2 center = self.game.scoreBoard.obtain(self.game, self.stage);
					center.hide();
					center.setPosition(self.position);
					center.setAngle(270.0F);
					center.addAction(self.actions.motion.moveForward(center, 15.0F, AngleCache.FORWARD));
					// emitRing runs on the center bullet at the interval taken from
					// stage.byDifficulty.
					center.addAction(self.actions.events.repeatEvery(center, emitRing, self.stage.byDifficulty(2,2,1,1,1)));
					center.addAction(self.actions.motion.drift(center, 300.0F));
					add(center);
				}
				self.advance();
			}

		};

		final Runnable m = new Runnable() {

			@Override
			public final void run() {
				self.addAction(self.tasks.calls.execute(emit));
			}

		};

		setAngle(270.0F);
		beginGroup();
		clearActions();
		bossPatterns.blasts.windUp(this, true, 3, AngleCache.CENTER, true, m);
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
	public final void castSpiral(ColorScheme cardColor, boolean antiClockwise) {
		cast(cardColor, antiClockwise);
	}
}
