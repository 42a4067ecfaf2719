/*
 * Configures a PatternEnemy whose emitter calls spawnRing, which schedules ringTask on the enemy,
 * twice on LUNATIC with 25 frames between. Each ringTask run builds a core anchor at the enemy,
 * with its angle taken from the player's angleTo the core. It then adds a spinning carrier anchor
 * attached to the core, and count AimedShot bullets attached to the carrier at even angles. The
 * lut flag adds delayed stages to all three: a second core acceleration, a reverse speed ramp on
 * the carrier and a late speed-up on each shot. After the scripted moves the enemy exits to the
 * edge, and its death callback turns off collision and adds drops and an explosion.
 */
package com.symeto.spellcards;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class RadialSpell extends PatternEnemy {
	private int level;

	RadialSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/**
	 * lut is captured by ringTask, so it affects every ring this enemy fires.
	 */
	final void launch(ColorScheme color, boolean lut) {
		setPattern(SpawnTables.RADIAL_PATTERN);

		Circle hitCircle = this.game.collision.circles.create(this);
		hitCircle.radius = 15.0F;
		setHitbox(hitCircle);

		this.clearPattern();
		this.setSprite(this.assets.sprites.enemies.radialFairy);
		this.setSpeed(3.0F);
		this.radius = 20.0F;
		// level receives the same value as layer.
		this.layer = level = GameConstants.LAYER_BASE;
		this.countsHits = true;
		this.fireSpreadMedium();
		this.fireSpreadLarge();
		this.setBounds(Colors.white, Interpolation.f);
		this.swapScreenLists();
		// Lets the anonymous classes reach the enemy, since this inside them is the anonymous
		// object.
		final RadialSpell self = this;

		AimedShot.AimedParams shot = new AimedShot.AimedParams();
		shot.size = 15.0F;
		shot.color = color.glow;
		shot.layer = GameConstants.LAYER_TOP;
		shot.range = 300.0F;
		// Shots per ring, spaced 360 / count degrees apart around the carrier.
		final int count = this.stage.pickByDifficulty(5, 7, 10, 15, 20);

		PooledItem ringTask = new PooledItem() {
			@Override
			public final void init() {
				// Picked again on every run and used as the target value of the core's accelerate
				// call.
				int rays = self.stage.pickByDifficulty(4, 6, 6, 6, 7);
				Bullet2 core = self.game.anchorPool.obtain(self.game, self.stage);
				core.setPosition(self.worldPosition);
				core.setAngle(self.game.player.angleTo(core));
				core.queue(self.renderer.motion.reset(core));
				core.queue(self.renderer.motion.accelerate(core, 10.0F, (float) rays, AngleCache.ANGLE_90, 30, Interpolation.a));
				if (lut) {
					core.beginBlock();
					core.waitFrames(60);
					// With lut, after 60 frames the core gets a second acceleration toward
					// ANGLE_270.
					core.queue(self.effectFactory.motion.accelerate(core, 0.0F, (float) rays, AngleCache.ANGLE_270, 30, Interpolation.a));
					core.endBlock();
				}

				this.addAction(core);
				// A second anchor rides on the first and carries the ring of shots.
				Bullet2 lastCore = self.game.anchorPool.obtain(self.game, self.stage);
				lastCore.attachTo(core);
				lastCore.setAngle(90.0F);
				lastCore.queue(self.renderer.motion.reset(lastCore));
				if (lut) {
					lastCore.beginBlock();
					lastCore.waitFrames(60);
					// Negative target for rampSpeed: -4, or -4.5 on the last difficulty.
					float speed = self.stage.pickByDifficulty(-4.0F, -4.0F, -4.0F, -4.0F, -4.5F);
					lastCore.queue(self.effectFactory.motion.rampSpeed(lastCore, 0.0F, speed, 30, Interpolation.a));
					lastCore.endBlock();
				}

				// The carrier keeps turning at 4.0, and the shots attached to it ride along.
				lastCore.queue(self.renderer.motion.spin(lastCore, 4.0F, 0));
				this.addAction(lastCore);

				for (int i = 0; i < count; ++i) {
					AimedShot item = self.game.aimedShotPool.obtain(self.game, self.stage).configure(shot);
					item.attachTo(lastCore);
					// With count 10, the shots sit 36 degrees apart.
					item.setAngle((float) i * 360.0F / (float) count);
					// Each shot gets its own random first value between 1.3 and 2.0, so the ring
					// does not move out evenly.
					item.queue(self.renderer.motion.accelerate(item, self.game.inputHandler.nextFloat(1.3F, 2.0F), 0.0F, AngleCache.ANGLE_90, 60, Interpolation.a));
					if (lut) {
						item.beginBlock();
						// These two waits total 90 frames before the late speed-up, whose value is
						// 2 or 4 by difficulty.
						item.waitFrames(60);
						item.waitFrames(30);
						item.queue(self.effectFactory.motion.accelerate(item, 0.0F, self.stage.pickByDifficulty(2, 2, 2, 2, 4).intValue(), AngleCache.ANGLE_90, 60, Interpolation.a));
						item.endBlock();
					}

					this.addAction(item);
				}

				self.signalShot();
				this.addAction(self.game.spawners.finishers.radialFinisher.spawn(self.game, self.stage, self, color.glow, self.game.resources.patterns.enemy.radialClear));
			}
		};
		// self.waitFrames places the 25-frame wait in the enemy's own queue between the two
		// schedules of the same ringTask.
		Runnable spawnRing = new Runnable() {
			@Override
			public final void run() {
				self.queue(self.effectFactory.tasks.schedule(ringTask));
				if (self.stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
					self.waitFrames(25);
					self.queue(self.effectFactory.tasks.schedule(ringTask));
				}

			}
		};
		setAngle(270.0F);
		beginBlock();
		markStart();
		emitters.bursts.fire(this, true, 8, AngleCache.ANGLE_270, false, spawnRing);
		queue(effectFactory.exits.toEdge((TransformActor) this));
		awaitActions();
		endBlock();
		idle();
		addRing(color.glow, 200.0F);
		setDeathEffect(assets.deathEffects.radial);
		setDrops(stage.defaultDrops);
		// Same death handling as the other spell enemy: stage state 2, no collision, the defeat
		// pattern, then drops and an explosion.
		setOnDeath(new EnemyBase.Callback() {
			@Override
			public final void onDeath(EnemyBase defeated) {
				self.stage.state = 2;
				self.setCollidable(false);
				self.game.resources.patterns.enemy.defeat.trigger(self.stage.source);
				self.stage.add(self.renderer.drops.scatter(self.stage, 10.0F, 10));
				self.stage.add(self.renderer.explosions.create(self));
			}
		});
	}
}
