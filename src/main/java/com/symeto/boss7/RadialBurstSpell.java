/*
 * Sets up an enemy that, each time its looped pattern calls onLaunch, spawns one burst. A burst is
 * a hidden, non-colliding BulletGroup parented to the enemy. The group follows and spins, and it
 * carries count RingEffect bullets spaced evenly around a random start angle. Ring size, ring
 * count, spin step and ring speed all come from stage difficulty. Unlike the other spells here,
 * the sequence starts right after setAngle, with no entry move or sweep.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.Facing;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.BulletGroup;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.RingEffect;

// Each burst is a spinning group that carries a ring of bullets.
final class RadialBurstSpell extends PatternEnemy
{
	/**
	 * Only written, in the chained assignment in start that also sets layer.
	 */
	private int bulletType;

	RadialBurstSpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	final void start(final ColorScheme color) {
		setSpellId(SpawnTables.RADIAL_BURST);

		final Circle circle = game.shapes.circleFactory.create(this);
		circle.radius = 15;
		setHitbox(circle);

		clearPattern();
		setSprite(resources.enemyArt.orbs.ringed);
		setSpeedScale(3.9f);
		offsetY = 20;
		layer = bulletType = GameConstants.LAYER_ENEMY;
		homing = true;
		fireSpreadMedium();
		fireWhiteRing();
		setTint(Colors.white, Interpolation.f);
		swapScreenLists();

		final RingEffect.Options options = new RingEffect.Options();
			// Ring size is 25 on the first four levels and 30 on the last.
			options.size = stage.pickByDifficulty(25, 25, 25, 25, 30).intValue();
			options.color = color.glow;
			options.layer = GameConstants.LAYER_BULLET;
			options.frame = 0;
			options.additive = false;
		final int count = stage.pickByDifficulty(2, 3, 5, 5, 8).intValue();
		// Passed as each group's spin step, so the rings turn faster on harder levels, from 0.3 up
		// to 2.
		final float angleStep = stage.pickByDifficulty(0.3f, 0.5f, 0.8f, 1.3f, 2f).floatValue();
		final RadialBurstSpell self = this;

		final PooledItem burst = new PooledItem() {
			@Override public final void execute() {
				BulletGroup group = game.groupPool.obtain(game, stage);
				group.setParent(self);
				group.hideSprite();
				group.disableCollision();
				group.addAction(motion.bullets.follow(group));
				group.addAction(motion.bullets.spin(group, angleStep, 0));
				register(group);
				float angle = game.random.range(0, 360);
				// Rings are spaced 360/count apart from the random start. With count 5 and a start
				// of 10, they face 10, 82, 154, 226 and 298.
				for (int j = 0; j < count; j++) {
					RingEffect ring = game.ringPool.obtain(game, stage).init(options);
					ring.setParent(group);
					ring.setAngle(angle);
					// Depends only on difficulty, even though it is picked per ring: 5, or 7 on
					// the highest level. The value is cut to an int and then widened to float.
					float speed = stage.pickByDifficulty(5, 5, 5, 5, 7).intValue();
					ring.addAction(motion.bullets.accelerate(ring, speed, 0, Facing.FORWARD, 60, Interpolation.a));
					group.addChild(ring);
					register(ring);
					angle += 360f / count;
				}
				// Called only after every ring has been parented to the group and registered.
				self.finishBurst();
			}
		};

		final Runnable onLaunch = new Runnable() {
			@Override public final void run() {
				addAction(actions.tasks.spawn(burst));
			}
		};

		setAngle(270);
		beginSequence();

		disposeCurrentScreen();
		patterns.looped.start(self, true, 2, Facing.NONE, true, onLaunch);

		runOnReset();
		endSequence();

		prepareDeath();
		setRadius(color.glow, 200);

		setDeathSprite(resources.deathArt.burst);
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
