/*
 * Sets up an enemy that fires single shots downward on a random slant and then leaves the screen.
 * computeAspectScale follows the same steps as FanBurstSpell except for the sprite, the volley
 * counts, the twenty-frame wait and the shot item. One reusable PooledItem spawns a shot, and a
 * Runnable schedules it each time the burst emitter fires. After the volleys come the exit to the
 * edge, the closing steps and the death callback.
 */
package com.symeto.spellcards;

import com.badlogic.gdx.math.Interpolation;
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

/** Down shooter: fires single shots downward on a random slant, in its scheme's glow colour. */
final class RandomShotSpell extends PatternEnemy {
	RandomShotSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	/**
	 * Configures this enemy as its sibling BurstSpell is: hitbox, life, sprite, single shots downward between
	 * its entry and exit steps, and the death handler.
	 */
	public final void computeAspectScale(ColorScheme color) {
		this.setPattern(SpawnTables.RANDOM_SHOT);
		Circle hitCircle = this.game.collision.circles.create(this);
		hitCircle.radius = 15.0F;
		setHitbox(hitCircle);
		this.clearPattern();
		this.setSprite(this.assets.sprites.enemies.waveFairy);
		this.setSpeed(3.0F);
		this.radius = 20.0F;
		this.layer = GameConstants.LAYER_BASE;
		this.countsHits = true;
		this.setColor(color.glow);
		this.setBounds(Colors.white, Interpolation.f);
		this.swapScreenLists();
		final AimedShot.AimedParams shotParams = new AimedShot.AimedParams();
		shotParams.size = 10.0F;
		shotParams.color = color.glow;
		shotParams.layer = GameConstants.LAYER_TOP;
		final RandomShotSpell self = this;
		// Between 2 and 6 volleys by difficulty, each of one shot.
		final int volleys = this.stage.pickByDifficulty(2, 3, 4, 5, 6);
		final PooledItem shots = new PooledItem() {
			@Override
			public final void init() {

				// The loop runs once, so each volley is a single shot.
				for (int n = 0; n < 1; ++n) {
					AimedShot bullet = self.game.aimedShotPool.obtain(self.game, self.stage).configure(shotParams);
					bullet.setPosition(self.worldPosition);
					// The heading is 270 plus an offset drawn from -15 to 15 per shot, so every
					// shot lies between 255 and 285 degrees.
					bullet.setAngle(270.0F + self.game.inputHandler.nextFloat(-15.0F, 15.0F));
					bullet.queue(self.renderer.motion.accelerate(bullet, 6.0F, self.stage.pickByDifficulty(2, 3, 3, 4, 6), AngleCache.ANGLE_90, 60, Interpolation.a));
					this.addAction(bullet);
				}
				self.signalShot();
			}
		};
		final Runnable spawnShots = new Runnable() {
			@Override
			public final void run() {
				self.queue(self.effectFactory.tasks.schedule(shots));
			}
		};
		this.setAngle(270.0F);
		this.beginBlock();
		this.markStart();
		for (int i = 0; i < volleys; ++i) {
			this.emitters.bursts.fire(this, true, 1, AngleCache.ANGLE_270, false, spawnShots);
			// Twenty frames between volleys, so at the hardest level the six shots are spread over
			// 120 frames of waiting.
			this.waitFrames(20);
		}
		this.queue(this.effectFactory.exits.toEdge((TransformActor) this));
		this.awaitActions();
		this.endBlock();
		this.idle();
		this.addRing(color.glow, 200.0F);
		this.setDeathEffect(this.assets.deathEffects.burst);
		this.setDrops(this.stage.defaultDrops);
		this.setOnDeath(new EnemyBase.Callback() {
			@Override
			public final void onDeath(EnemyBase defeated) {
				// The death callback sets the stage state to 2 and stops the enemy colliding. It
				// then triggers the defeat cue with the stage source and adds drops and an
				// explosion to the stage.
				self.stage.state = 2;
				self.setCollidable(false);
				self.game.resources.patterns.enemy.defeat.trigger(self.stage.source);
				self.stage.add(self.renderer.drops.scatter(self.stage, 10.0F, 10));
				self.stage.add(self.renderer.explosions.create(self));
			}
		});
	}
}
