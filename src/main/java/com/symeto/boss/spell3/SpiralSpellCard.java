/*
 * Defines a boss enemy whose constructor sets only its shape, sprite, animation and death
 * listener; the attack waves live in nested classes. Each Action subclass creates its bullets in
 * init, places them at the enemy's position and adds each one as a child. Each Runnable either
 * wraps a given Action in motions.runner.run and adds it to the enemy, or fires beam batches
 * through spawners.effects.fire. Every nested class reads shared enemy state: position, direction,
 * aimStyle, the spell textures and the single scratch offset vector that the beam runnables
 * rewrite.
 */
package com.symeto.boss.spell3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.presets.Shades;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.logic.behavior.effect.EffectSpawner;
import com.symeto.bullet.model.shot.Beam;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.Utils.Spread;
import com.symeto.SymeTo.Utils.Cycler;

final class SpiralSpellCard extends PatternEnemy {
	RingBurstSpell spell;
	AimedShot.AimedParams aimStyle;
	private int color;
	/** Scratch vector the beam batches use to place each start point around the boss. */
	final com.badlogic.gdx.math.Vector2 offset = new com.badlogic.gdx.math.Vector2();
	
	/**
	 * Life here is 500, with a hit-shape radius of 15 and a radius of 20. Unlike BurstSpellCard,
	 * no movement or fire sequence is queued before endLoop.
	 */
	SpiralSpellCard(final GameScreen game, final GameStage stage, RingBurstSpell spell, AimedShot.AimedParams aimStyle) {
		super(game, stage);
		this.spell = spell;
		this.aimStyle = aimStyle;
		
		initLife(500);
		Circle shape = game.shapes.circles.create(this);
		shape.radius = 15;
		pattern = shape;
		resetPattern();
		
		setSprite(assets.sprites.enemies.orb);
		setSpeedScale(3);
		radius = 20;
		this.color = GameConstants.DEFAULT_COLOR;
		exitFrame = this.color;
		disableDrops = true;
		
		initPattern();
		setShadow(Shades.white, Interpolation.f);
		clearPattern();
		endLoop();
		setPhase(0);
		setAnimationSpeed(100, false);
		setAnimation(assets.animations.spin);
		setOnEnd(stage.endEffect);
		
		final SpiralSpellCard self = this;
		// Death handling matches BurstSpellCard: damage, the explosion sound, then a shockwave and
		// removal queued on the stage.
		addListener(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase action) {
				self.takeDamage(false);
				game.media.audio.sounds.explosion.play(stage.sfxVolume);
				stage.addAction(self.patterns.shockwave.create(stage, 10, 10));
				stage.addAction(self.patterns.removal.create(self));
			}
		});
	}

	/**
	 * $2 and $7 are identical. Each call wraps the stored pattern in motions.runner.run and adds
	 * it to the enemy, so repeated calls queue more runs of the same Action instance.
	 */
	static final class SpiralSpellCard$2 implements Runnable {
		private SpiralSpellCard context;
		private Action pattern;

		SpiralSpellCard$2(SpiralSpellCard context, Action pattern) {
			this.context = context;
			this.pattern = pattern;
		}

		@Override
		public final void run() {
			context.addAction(context.motions.runner.run(pattern));
		}
	}

	static final class SpiralSpellCard$3 implements Runnable {
		private SpiralSpellCard context;
		private Beam.Path bullet;
		private Beam.Body body;
		private EffectSpawner.Blast blast;

		SpiralSpellCard$3(SpiralSpellCard context, Beam.Path bullet, Beam.Body body, EffectSpawner.Blast blast) {
			this.context = context;
			this.bullet = bullet;
			this.body = body;
			this.blast = blast;
		}

		@Override
		public final void run() {
			// offset is reused for all three batches, so its fields are copied into x and y right
			// after each offset call. Moving a read past the next offset call would pick up the
			// later batch's values.
			context.offset.a(50, 0).d(context.direction.g() + 90);
			float x = context.offset.a;
			float y = context.offset.b;
			float ax = context.position.a + x;
			float ay = context.position.b + y;

			// First batch
			Beam.Path a1 = new Beam.Path(bullet);
			a1.angle = context.direction.g() + 90;

			Beam.Body body1 = new Beam.Body(body);
			body1.width = 20;

			// Second batch
			context.offset.a(80, 0).d(context.direction.g() + 120);
			x = context.offset.a;
			y = context.offset.b;
			float bx = context.position.a + x;
			float by = context.position.b + y;
			// Each batch builds new Path and Body objects from the templates and edits only the
			// new ones. Batches two and three use a length 10 below the template, 15 segments and
			// width 10, against width 20 for the first. All three take the same angle,
			// direction.g() + 90, and differ only in their start point.
			Beam.Path a2 = new Beam.Path(bullet);
			a2.angle = context.direction.g() + 90;
			a2.length -= 10;
			a2.segments = 15;


			Beam.Body a4 = new Beam.Body(body);
			a4.width = 10;

			EffectSpawner.Blast blast2 = new EffectSpawner.Blast(blast);
			blast2.radius = 50;

			// Third batch
			context.offset.a(80, 0).d(context.direction.g() + 60);
			x = context.offset.a;
			y = context.offset.b;
			float cx = context.position.a + x;
			float cy = context.position.b + y;
			Beam.Path a3 = new Beam.Path(bullet);
			a3.angle = context.direction.g() + 90;
			a3.length -= 10;
			a3.segments = 15;


			Beam.Body a5 = new Beam.Body(body);
			a5.width = 10;

			EffectSpawner.Blast blast3 = new EffectSpawner.Blast(blast);
			blast3.radius = 50;

			// Only the first fire is followed by delay(10). The second and third fires are issued
			// back to back, each with a new Blast of radius 50, while the first uses the template
			// blast.
			context.spawners.effects.fire(context, context.stage, ax, ay, 0, blast, a1, body1);
			context.delay(10);
			context.spawners.effects.fire(context, context.stage, bx, by, 0, blast2, a2, a4);
			context.spawners.effects.fire(context, context.stage, cx, cy, 0, blast3, a3, a5);
		}

	}

	/**
	 * Fires slot × rings = 8 × 30 = 240 bullets. gap steps by 360 / 30 = 12 and is never reset, so
	 * each slot of 30 covers a full turn and the next slot repeats the same directions.
	 */
	static final class SpiralSpellCard$4 extends Action {
		private SpiralSpellCard context;
		private int rings = 30;
		private int slot = 8;

		SpiralSpellCard$4(SpiralSpellCard context) {
			this.context = context;
		}

		@Override
		public final void init() {
			float gap = context.direction.g() + 90;
			for (int s = 0; s < slot; s++) {
				for (int i = 0; i < rings; i++) {
					Bullet b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(context.aimStyle);
					b.setPosition(context.position);
					b.setAngle(gap); // Set angle

					b.beginSequence();

					// Later layers start moving later
					b.addAction(context.motions.speed.createDelayed(b, 8, 2, AngleCache.ANGLE_0, 5 + s * 15, Interpolation.d, 5 + s * 15));
					b.delay(5 + s * 15);
					b.addAction(context.motions.speed.create(b, 2, 4, AngleCache.ANGLE_0, 60, Interpolation.d));
					b.endSequence();

					addAction(b);

					gap += (360 / rings);
				}
			}

			// One flash, using the spiral texture and burst sound, for all 240 bullets.
			addAction(context.screen.fx.spell.flash.create(context.screen, context.stage, context, context.spell.spiralTexture.region, context.screen.media.audio.sounds.burst));
		}
	}

	/**
	 * Repeats only the first batch of $3: one beam with width 20 and the template blast, with no
	 * delay.
	 */
	static final class SpiralSpellCard$5 implements Runnable {
		private SpiralSpellCard context;
		private Beam.Path bullet;
		private Beam.Body body;
		private EffectSpawner.Blast blast;
		SpiralSpellCard$5(SpiralSpellCard context, Beam.Path bullet, Beam.Body body, EffectSpawner.Blast blast) {
			this.context = context;
			this.bullet = bullet;
			this.body = body;
			this.blast = blast;
		}
		@Override
		public final void run() {
			context.offset.a(50, 0).d(context.direction.g() + 90);
			float x = context.offset.a;
			float y = context.offset.b;
			float ax = context.position.a + x;
			float ay = context.position.b + y;

			Beam.Path a1 = new Beam.Path(bullet);
			a1.angle = context.direction.g() + 90;

			Beam.Body body1 = new Beam.Body(body);
			body1.width = 20;

			context.spawners.effects.fire(context, context.stage, ax, ay, 0, blast, a1, body1);
		}
	}

	/**
	 * Fires 5 directions of 30 bullets each. Slot v takes its direction from Spread.angle(5, v,
	 * 90, ...) around the targeting angle, and all 30 bullets in that slot share that direction.
	 */
	static final class SpiralSpellCard$6 extends Action {
		private SpiralSpellCard context;
		private int rings = 30;
		private int slot = 5;

		SpiralSpellCard$6(SpiralSpellCard context) {
			this.context = context;
		}

		@Override
		public final void init() {
			float x = context.screen.targeting.angleTo(context);
			for (int v = 0; v < slot; v++) {
				float gap = Spread.angle(slot, v, 90, x, true, Interpolation.a);
				for (int i = 0; i < rings; i++) {
					Bullet b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(context.aimStyle);
					b.setPosition(context.position);
					b.setAngle(gap); // Set angle

					b.beginSequence();

					// Here the wait grows with i, not with the slot. Within one direction bullet 0
					// waits 5 and bullet 29 waits 5 + 29 × 15 = 440.
					b.addAction(context.motions.speed.createDelayed(b, 8, 2, AngleCache.ANGLE_0, 5 + i * 15, Interpolation.d, 5 + i * 15));
					b.delay(5 + i * 15);
					b.addAction(context.motions.speed.create(b, 2, 4, AngleCache.ANGLE_0, 60, Interpolation.d));
					b.endSequence();

					addAction(b);
				}
				// The flash sits inside the slot loop, so one wave plays 5 flashes with the shot
				// sound.
				addAction(context.screen.fx.spell.flash.create(context.screen, context.stage, context, context.spell.spiralTexture.region, context.screen.media.audio.sounds.shot));
			}
		}
	}

	static final class SpiralSpellCard$7 implements Runnable {
		private SpiralSpellCard context;
		private Action pattern;

		SpiralSpellCard$7(SpiralSpellCard context, Action pattern) {
			this.context = context;
			this.pattern = pattern;
		}

		@Override
		public final void run() {
			context.addAction(context.motions.runner.run(pattern));
		}
	}

	static final class SpiralSpellCard$8 extends Action {
		private SpiralSpellCard context;
		private int count;
		private AimedShot.AimedParams style;
		/**
		 * angleCycler advances once per init and sets the base size for the whole wave. sizeCycler
		 * advances after every bullet and keeps its position across init calls.
		 */
		private final Cycler angleCycler = new Cycler(60);
		private final Cycler sizeCycler = new Cycler(5);

		SpiralSpellCard$8(SpiralSpellCard context, int count, AimedShot.AimedParams style) {
			this.context = context;
			this.count = count;
			this.style = style;
		}

		@Override public final void init() {
			float xOffset = context.screen.targeting.angleTo(context);
			float size = Interpolation.a.apply(10, 15, angleCycler.progress());
			float size2 = size / 3;
			for (int c = 0; c < count; c++) {
				for (int i = 0; i < 5; i++) {
					// style is the shared params object and is changed before each create, so each
					// create sees the size taken from sizeCycler at that moment. The last size
					// stays in style after init returns.
					style.size = Interpolation.a.apply(15, 7, sizeCycler.progress());
					// The angle depends only on c, so the 5 bullets in one column share a
					// direction and differ in size and speed values.
					float gap = Spread.angle(count, c, 60, xOffset, true, Interpolation.a);
					AimedShot b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(style);
					b.setPosition(context.position);
					b.setAngle(gap); // Set angle

					// size2 is always a third of size; for example, size 12 gives 4. lenTo and
					// size2 are the two speed values given to each bullet, with a ramp of 20.
					float lenTo = Interpolation.a.apply(size, size2, sizeCycler.progress());
					b.addAction(context.patterns.speed.create(b, lenTo, size2, AngleCache.ANGLE_0, 20, Interpolation.a));
					addAction(b);

					sizeCycler.advance();
				}
			}

			addAction(context.screen.fx.spell.flash.create(context.screen, context.stage, context, style.texture, context.screen.media.audio.sounds.burst));
			angleCycler.advance();
		}
	}

	/**
	 * All 60 queued runs wrap the same pattern object. Any state that object keeps, such as the
	 * cyclers in $8, therefore carries from one run to the next.
	 */
	static final class SpiralSpellCard$9 implements Runnable {
		private SpiralSpellCard context;
		private Action pattern;

		SpiralSpellCard$9(SpiralSpellCard context, Action pattern) {
			this.context = context;
			this.pattern = pattern;
		}

		@Override
		public final void run() {
			// Runs the pattern once per frame for 60 frames
			for (int i = 0; i < 60; i++) {
				context.addAction(context.motions.runner.run(pattern));
				context.delay(1);
			}
		}
	}

	/**
	 * Fires count rings of 20 bullets at 18-degree steps from 270. startAngle is never reset, so
	 * it reaches 630 after the first ring and each ring repeats the same directions. The second
	 * speed value is c + 2, so ring 0 gets 2 and ring 1 gets 3, while the first value stays 8 and
	 * the ramp length 30.
	 */
	static final class SpiralSpellCard$10 extends Action {
		private SpiralSpellCard context;
		private int count;
		private AimedShot.AimedParams style;
		private int frames = 20;

		SpiralSpellCard$10(SpiralSpellCard context, int count, AimedShot.AimedParams style) {
			this.context = context;
			this.count = count;
			this.style = style;
		}

		@Override public final void init() {
			float startAngle = 270;
			for (int c = 0; c < count; c++) {
				for (int i = 0; i < 20; i++) {
					AimedShot b = context.screen.bulletFactory.forStage(context.screen, context.stage).create(style);
					b.setPosition(context.position);
					b.setAngle(startAngle);
					b.addAction(context.patterns.speed.create(b, 8, c + 2, AngleCache.ANGLE_0, 30, Interpolation.a));
					addAction(b);

					startAngle += 18;
				}
			}

			// Uses ringFlash rather than flash, and plays it once per wave.
			addAction(context.screen.fx.spell.ringFlash.create(context.screen, context.stage, context, context.spell.spiralTexture.region, context.screen.media.audio.sounds.shot));
		}

	}
}
