/*
 * Configures a PatternEnemy that fires a number of bursts picked by difficulty and then leaves
 * toward the screen edge. Each emitter fire runs spawnBurst, which schedules the one PooledItem
 * named burst. Its init lays out a full ring of AimedShot bullets from a random start angle. Each
 * bullet is pushed outward, accelerated, held for a dwell and then sped up again, with a size
 * pulse that is delayed per bullet. The Cycler inside that item is advanced after each ring and
 * feeds the dwell time. The death callback turns off collision and adds drops and an explosion.
 */
package com.symeto.spellcards;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;

final class BurstSpell extends PatternEnemy {
	private int bulletKind;

	BurstSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/**
	 * Builds the whole behaviour in one call: hitbox and sprite first, then shot parameters chosen
	 * by difficulty, then the movement script, rings, drops and death handling. Each five-valued
	 * pickByDifficulty call chooses one value for the current difficulty.
	 */
	public final void computeAspectScale(ColorScheme color) {
		this.setPattern(SpawnTables.BURST_PATTERN);
		Circle hitCircle = this.game.collision.circles.create(this);
		hitCircle.radius = 15.0F;
		setHitbox(hitCircle);
		this.clearPattern();
		this.setSprite(this.assets.sprites.enemies.burstFairy);
		this.setSpeed(3.8999999F);
		this.radius = 20.0F;
		// bulletKind receives the same value as layer.
		this.layer = this.bulletKind = GameConstants.LAYER_BASE;
		this.resetScales();
		this.countsHits = true;
		this.fireDualLasers();
		this.setColor(color.glow);
		this.setBounds(Colors.white, Interpolation.f);
		this.swapScreenLists();
		// Number of emitter fires, and also the length given to the Cycler inside burst.
		final int cycles = this.stage.pickByDifficulty(2, 2, 3, 4, 5);
		final AimedShot.AimedParams speedParams = new AimedShot.AimedParams();
		speedParams.size = 10.0F;
		speedParams.color = color.glow;
		speedParams.layer = GameConstants.LAYER_TOP;
		final int bulletCount = this.stage.pickByDifficulty(40, 60, 80, 100, 100);
		final int total = this.stage.pickByDifficulty(10, 10, 10, 5, 5);
		// Captured so the anonymous classes can reach the enemy, because this inside them refers
		// to the anonymous object.
		final BurstSpell self = this;
		final PooledItem burst = new PooledItem() {
			// Held by the single burst instance, so its state carries over between every scheduled
			// run of it.
			private final Cycler cycler = new Cycler(cycles);

			@Override
			public final void init() {
				float startAngle = self.game.inputHandler.nextFloat(0.0F, 360.0F);

				for (int bulletIndex = 0; bulletIndex < bulletCount; ++bulletIndex) {
					// The wrapped index divided by total is the easing fraction. With total 10, a
					// wrapped value of 5 gives 0.5, which Interpolation.q then maps into the 0 to
					// 75 range.
					float radius = Interpolation.q.apply(0.0F, 75.0F, (float) GameUtils.wrap(bulletIndex, 0, total, false, false) / (float) total);
					// The same wrapped value times 5 frames delays the size pulse, so a value of 5
					// waits 25 frames.
					int fanDelay = GameUtils.wrap(bulletIndex, 0, total, false, false) * 5;
					// Dwell before the second speed-up. On the last difficulty with cycler.index
					// 1, it is 80 + 60 = 140 frames.
					int endDwell = self.stage.pickByDifficulty(120, 120, 120, 120, 80) + this.cycler.index * 60;
					AimedShot bullet = self.game.aimedShotPool.obtain(self.game, self.stage).configure(speedParams);
					bullet.setPosition(self.worldPosition);
					bullet.setAngle(startAngle);
					bullet.queue(self.renderer.motion.moveBy(bullet, 0.0F, radius, 200, Interpolation.s));
					bullet.queue(self.renderer.motion.accelerate(bullet, 5.0F, 0.5F, AngleCache.ANGLE_90, 60, Interpolation.a));
					int playerSpeed = self.stage.pickByDifficulty(2, 3, 3, 3, 6);
					bullet.beginBlock();
					bullet.waitFrames(endDwell);
					bullet.queue(self.effectFactory.motion.accelerate(bullet, 0.0F, playerSpeed, AngleCache.ANGLE_90, 60, Interpolation.a));
					bullet.endBlock();
					bullet.beginBlock();
					bullet.waitFrames(fanDelay);
					// The size pulse runs from the delayed block: with size 10 it grows to 30,
					// then returns to 20, over two 20-frame steps.
					bullet.queue(self.effectFactory.motion.call(bullet, new Runnable() {
						@Override
						public final void run() {
							bullet.queue(self.effectFactory.scaling.resizeTo(bullet, speedParams.size * 2.0F + 10.0F, 20, Interpolation.q));
							bullet.waitFrames(20);
							bullet.queue(self.effectFactory.scaling.resizeTo(bullet, speedParams.size * 2.0F, 20, Interpolation.q));
							bullet.waitFrames(20);
						}
					}));
					bullet.endBlock();
					// Here this is the PooledItem, so the bullet becomes one of its actions rather
					// than one of the enemy's.
					this.addAction(bullet);
					// Spreads the bullets evenly: 40 bullets step 9 degrees apart, which closes
					// the full circle.
					startAngle += 360.0F / bulletCount;
				}

				// Advanced only after the whole ring is laid out, so every bullet in one ring
				// shares the same endDwell.
				this.cycler.advance();
				self.signalShot();
				this.addAction(self.game.spawners.finishers.burstFinisher.spawn(self.game, self.stage, self, color.glow, self.game.resources.patterns.enemy.burstClear));
			}
		};
		// Handed to each emitter fire; it only queues the shared burst item on the enemy.
		Runnable spawnBurst = new Runnable() {
			@Override
			public final void run() {
				self.queue(self.effectFactory.tasks.schedule(burst));
			}
		};
		this.setAngle(270.0F);
		this.beginBlock();
		this.markStart();
		// One fire per cycle, 10 frames apart. The exit and awaitActions follow inside the same
		// block.
		for (int i = 0; i < cycles; ++i) {
			this.emitters.bursts.fire(this, true, 1, AngleCache.ANGLE_270, false, spawnBurst);
			this.waitFrames(10);
		}
		this.queue(this.effectFactory.exits.toEdge((TransformActor) this));
		this.awaitActions();
		this.endBlock();
		this.idle();
		this.addRing(color.glow, 200.0F);
		this.addRing(color.glow, 300.0F);
		this.setDeathEffect(this.assets.deathEffects.burst);
		this.setDrops(this.stage.defaultDrops);
		// On death the stage state is set to 2 and collision is turned off before the defeat
		// pattern, drops and explosion are added.
		this.setOnDeath(new EnemyBase.Callback() {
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
