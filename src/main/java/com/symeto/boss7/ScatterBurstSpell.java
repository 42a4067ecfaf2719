/*
 * Sets up an enemy with a larger hitbox that enters, sweeps, and then runs onLaunch through
 * actions.calls.run instead of a looped pattern. onLaunch spawns burst `volleys` times, with 30
 * frames between spawns. Each burst fires count RingEffect bullets from the enemy's current
 * position, spaced evenly around a random start angle. It then attaches a spark effect with the
 * burst sound to the enemy. Ring count and the number of volleys come from stage difficulty.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.Facing;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.RingEffect;

// Fires rings of bullets around itself, several volleys per loop.
final class ScatterBurstSpell extends PatternEnemy
{
	/**
	 * Only written, in the chained assignment in start that also sets layer.
	 */
	private int bulletType;

	ScatterBurstSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	public final void start(final ColorScheme scheme) {
		setSpellId(SpawnTables.SCATTER_BURST);

		final Circle circle = game.shapes.circleFactory.create(this);
		// A radius of 25, against 15 in the other spells here, matching the large orb sprite.
		circle.radius = 25;
		setHitbox(circle);

		clearPattern();
		setSprite(resources.enemyArt.orbs.large);
		setSpeedScale(3.9f);
		offsetY = 20;
		layer = bulletType = GameConstants.LAYER_ENEMY;
		refreshOutline();
		homing = true;
		fireSpreadMedium();
		setRadiusGlow(scheme.glow);
		setTint(Colors.white, Interpolation.f);
		swapScreenLists();

		final RingEffect.Options options = new RingEffect.Options();
			options.size = 25;
			options.color = scheme.glow;
			options.layer = GameConstants.LAYER_BULLET;
			options.frame = 0;
			options.rotation = 0;
		// count is the number of rings per burst (15 to 50). volleys is the number of bursts per
		// onLaunch run (2 to 5).
		final int count = stage.pickByDifficulty(15, 20, 25, 35, 50).intValue();
		final int volleys = stage.pickByDifficulty(2, 2, 3, 4, 5).intValue();
		final ScatterBurstSpell self = this;

		final PooledItem burst = new PooledItem() {
			@Override public final void execute() {
				float angle = game.random.range(0, 360);
				for (int j = 0; j < count; j++) {
					RingEffect ring = game.ringPool.obtain(game, stage).init(options);
					// The position is read when the burst runs, not when start runs, so each
					// volley comes from wherever the enemy is at that moment.
					ring.setPosition(self.position);
					ring.setAngle(angle);
					ring.addAction(motion.bullets.accelerate(ring, 7, 3, Facing.FORWARD, 60, Interpolation.a));
					register(ring);
					// With count 20 and a start of 0, the rings face 0, 18, 36 and so on up to
					// 342.
					angle += 360f / count;
				}
				self.finishBurst();

				// The spark effect is attached to the enemy, not to a ring, after finishBurst.
				register(game.particles.sparks.tinted.attach(game, stage, self, scheme.glow, game.content.audio.sounds.burst));
			}
		};

		final Runnable onLaunch = new Runnable() {
			@Override public final void run() {
				for (int v = 0; v < volleys; v++) {
					addAction(actions.tasks.spawn(burst));
					// With 3 volleys, the waits add up to 90 frames after the first spawn is
					// queued.
					waitFrames(30);
				}
			}
		};

		setAngle(270);
		addAction(motion.paths.enter(self, 15, 20, Interpolation.d));

		beginGroup();
		addAction(actions.moves.sweepLeft(self, 20, 30, Interpolation.i_3));
		waitFrames(30);
		addAction(actions.moves.sweepRight(self, 20, 30, Interpolation.i_3));
		waitFrames(30);
		endGroup();
		beginSequence();
		disposeCurrentScreen();

		addAction(actions.calls.run(self, onLaunch));
		addAction(actions.moves.hold((Bullet2) self));
		runOnReset();
		endSequence();

		prepareDeath();
		setRadius(scheme.glow, 200);
		setRadius(scheme.glow, 300);

		setDeathSprite(resources.deathArt.flash);
		setSpeedFactor(stage.speedFactor);
		setDefeatCallback(new EnemyBase.Callback() {
				@Override public final void onEvent(EnemyBase enemy) {
					stage.freezeFrames = 2;
					setSuspended(false);
					game.content.audio.sounds.defeat.play(stage.sfxVolume);
					stage.addAction(motion.screen.shake(stage, 10, 10));
					stage.addAction(motion.drops.spawn(self));
				}
			});
	}
}
