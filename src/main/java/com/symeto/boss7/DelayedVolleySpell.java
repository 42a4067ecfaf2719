/*
 * Builds an enemy that enters, sweeps left and right, and then alternates two looped callbacks
 * whose bullets interact through a shared flag. onFirst plays a charge sound and spawns a
 * VolleyAction, which puts a ring of bullets on a spinning group. onSecond turns the flag on and,
 * one frame later, off again. Each ring created by VolleyAction waits on that same flag before it
 * starts burstHandler. burstHandler spawns BurstShot bullets at the position and velocity of the
 * group it receives. Ring count and burst size are picked by difficulty when start runs.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.Facing;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.BulletGroup;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.tasks.GroupAction;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.BurstShot;
import com.symeto.effects.RingEffect;

// Launches a ring on a spinning group; toggling the flag makes each ring hand its group to the burst handler.
final class DelayedVolleySpell extends PatternEnemy
{
	/**
	 * Only written, in the chained assignment in start that also sets layer.
	 */
	private int bulletType;

	DelayedVolleySpell(GameScreen game, GameStage stage) {
		super(game, stage);
	}

	final void start(final ColorScheme color) {
		setSpellId(SpawnTables.DELAYED_VOLLEY);
		final Circle circle = game.shapes.circleFactory.create(this);
		circle.radius = 15;
		setHitbox(circle);

		clearPattern();
		setSprite(resources.enemyArt.orbs.plain);
		setSpeedScale(3f);
		offsetY = 20;
		layer = bulletType = GameConstants.LAYER_ENEMY;
		homing = true;
		fireSpreadSmall();
		fireWhiteRing();
		setTint(Colors.white, Interpolation.f);
		swapScreenLists();

		// One flag object is shared by onSecond, which toggles it, and by every ring that
		// VolleyAction creates, which waits on it. Starting at false keeps new rings waiting until
		// the first toggle.
		final BooleanState flag = new BooleanState(false);
		final RingEffect.Options options = new RingEffect.Options();
			options.size = 20;
			options.color = color.glow;
			options.layer = GameConstants.LAYER_BULLET;
			options.frame = 0;
			options.additive = false;
		final BurstShot.BurstParams burst = new BurstShot.BurstParams();
			burst.size = 10;
			burst.color = color.glow;
			burst.layer = GameConstants.LAYER_EFFECT;

		// pickByDifficulty takes one value per difficulty level. count is the number of rings per
		// volley, from 10 to 60. bullets is the number of BurstShots per apply call.
		final int count = stage.pickByDifficulty(10, 15, 20, 35, 60).intValue();
		final int bullets = stage.pickByDifficulty(10, 15, 20, 20, 30).intValue();
		final DelayedVolleySpell self = this;

		final GroupAction burstHandler = new GroupAction() {
			// The cycler is made once per start call and shared by every apply call, so its
			// progress carries on from one group to the next instead of restarting.
			private Cycler cycler = new Cycler(bullets);

			@Override public final void apply(BulletGroup group) {
				for (int j = 0; j < bullets; j++)
				{
					// The cycler's progress moves speed between 10 and 4, shaped by
					// Interpolation.a, so bullets in a burst leave at graded speeds.
					float speed = Interpolation.a.apply(10, 4, cycler.progress());
					BurstShot b = game.burstPool.obtain(game, stage).init(burst);
					b.setPosition(group.position);
					// Copying the group's velocity makes each new bullet start out moving like the
					// group it came from.
					b.setVelocity(group.velocity);
					b.addAction(motion.bullets.accelerate(b, speed, 4, Facing.FORWARD, 120, Interpolation.a));
					register(b);
					cycler.advance();
				}
				// One spark effect per apply call, added after the loop, tinted with the burst
				// color and paired with the shatter sound.
				register(game.particles.sparks.tinted.attach(game, stage, group, burst.color, game.content.audio.sounds.shatter));
			}
		};
		final PooledItem volley = new VolleyAction(this, count, options, flag, burstHandler);

		final Runnable onFirst = new Runnable() {
			@Override public final void run() {
				addAction(actions.sounds.play(stage, game.content.audio.sounds.charge));

				addAction(actions.tasks.spawn(volley));
			}
		};

		// The flag is toggled on, held for one frame, then toggled back off, so each loop leaves
		// it false again. Rings created later wait for the next onSecond.
		final Runnable onSecond = new Runnable() {
			@Override public final void run() {
				addAction(actions.signals.toggle(flag));
				waitFrames(1);
				addAction(actions.signals.toggle(flag));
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

		// The 60-frame wait between the two looped starts gives the volley spawned by onFirst that
		// long before onSecond's toggle.
		patterns.looped.start(self, true, 2, Facing.NONE, true, onFirst);
		waitFrames(60);
		patterns.looped.start(self, true, 2, Facing.NONE, true, onSecond);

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
