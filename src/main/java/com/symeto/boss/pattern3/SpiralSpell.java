/*
 * Configures a small pattern enemy that advances one or three times, firing at the player on each
 * advance, and then leaves. Each shot has the same structure as AimedRingSpell's: an orb with a
 * hidden spinning anchor parented to it and eight small orbs on the anchor. The difference is that
 * the orb flies along a fixed angle, measured to the player when the task runs, instead of
 * carrying an aim action. On Lunatic each shot becomes a fan of five orbs.
 */
package com.symeto.boss.pattern3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.common.MotionMode;
import com.symeto.SymeTo.common.Transition;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stage.StageDefinitions;
import com.symeto.objects.shots.bullets.OrbBullet;

public final class SpiralSpell extends PatternEnemy {
	SpiralSpell(GameScreen pattern, GameStage stage) {
		super(pattern, stage);
	}

	private int score;

	public final void computeAspectScale(ColorScheme colors) {
		setType(StageDefinitions.spiralEnemy);
		Circle hc = game.collisions.circles.obtain(this);
		hc.radius = 15f;
		setHitbox(hc);
		registerHitbox();
		setSprite(assets.sprites.enemies.spiral);
		setLife(3f);
		itemSpread = 20f;
		scoreValue = score = GameConstants.ENEMY_SCORE;
		applyScore();
		autoRemove = true;
		setSmallSize();
		// The enemy itself gets clearColor instead of the scheme's color, while the bullet configs
		// still take colors.color.
		clearColor();
		setTransition(Transition.fadeIn, Interpolation.f);
		initialize();
		OrbBullet.Config mb = new OrbBullet.Config();
		mb.radius = 15f;
		mb.color = colors.color;
		mb.sprite = GameConstants.ORB_SPRITE;
		mb.glow = false;
		OrbBullet.Config mc = new OrbBullet.Config();
		mc.radius = 12f;
		mc.color = colors.color;
		mc.sprite = GameConstants.ORB_SPRITE;
		mc.glow = false;
		// duration is one of five stage.select values. It is passed to every orb's accelerate
		// action (1f, 10f) as its length, so a smaller value shortens that acceleration.
		final int duration = stage.select(150, 120, 90, 70, 40);
		final PooledItem shotTask = new PooledItem() {
			// offset is shared by every fire call of this task, including the five calls of a
			// Lunatic fan. Each fire call sets it up with a and g before its loop.
			private Vector2 offset = new Vector2();

			@Override
			public final void init() {
				// The angle to the player is read once per task run, and the fan is built around
				// it. For an angle of 250 the Lunatic orbs go at 220, 235, 250, 265 and 280.
				float angle = game.targeting.angleToPlayer(SpiralSpell.this);
				fire(angle);
				if (stage.isDifficulty(GameStage.Difficulty.LUNATIC)) {
					fire(angle + 15f);
					fire(angle + 30f);
					fire(angle - 30f);
					fire(angle - 15f);
				}
			}

			// fire places one orb at the enemy's position along the given angle and queues its
			// destroy after delay(400). It then attaches the hidden anchor and the eight small
			// orbs.
			private void fire(final float angle) {
				OrbBullet bullet = game.orbBullets.obtain(game, stage).configure(mb);
				bullet.addAction(factories.motion.track(bullet));
				bullet.setPosition(position);
				bullet.setAngle(angle);
				bullet.addAction(factories.motion.accelerate(bullet, 1f, 10f, MotionMode.ABSOLUTE, duration, Interpolation.e));
				spawn(bullet);
				bullet.beginSequence();
				bullet.delay(400);
				bullet.addAction(actions.lifecycle.destroy(bullet));
				bullet.endSequence();

				Bullet2 subBullet = game.anchors.obtain(game, stage);
				subBullet.addAction(factories.motion.track(subBullet));
				subBullet.hide();
				subBullet.setParent(bullet);
				subBullet.addAction(factories.motion.spin(subBullet, 4f, 0));
				subBullet.addAction(factories.motion.changeSpeed(subBullet, 10f, 0f, 30, Interpolation.a));
				spawn(subBullet);

				offset.a(0f, 40f);
				offset.g(game.inputHandler.randomFloat(0f, 360f));

				for (int i = 0; i < 8; ++i) {
					OrbBullet sub = game.orbBullets.obtain(game, stage).configure(mc);
					sub.texture = GameConstants.SMALL_ORB_SPRITE;
					sub.setParent(subBullet);
					sub.setAngle(offset.g());
					sub.setPosition(offset);
					bullet.addChild(sub);
					spawn(sub);
					offset.g(45f);
				}
			}
		};
		Runnable sp = new Runnable() {
			@Override
			public final void run() {
				addAction(actions.audio.play(stage, game.assets.audio.sfx.charge));
				addAction(actions.state.charge(SpiralSpell.this));
				addAction(actions.tasks.run(shotTask));
			}
		};
		// count is 1 or 3 from stage.select. The loop adds that many advance moves, each carrying
		// sp, with delay(30) only between them. For 3 the step runs advance, delay, advance,
		// delay, advance, then leave.
		final int count = stage.select(1, 1, 1, 3, 3);

		setAngle(270f);
		beginSequence();
		beginStep();
		for (int i = 0; i < count; ++i) {
			this.paths.moves.advance(this, true, 3, MotionMode.RELATIVE, false, sp);
			if (i != count - 1) {
				delay(30);
			}
		}
		addAction(actions.state.leave((TransformActor) this));
		endStep();
		endSequence();
		startActions();

		// Only one explosion is added here, where the other two spell enemies add two.
		addExplosion(colors.color, 200f);
		setDeathEffect(assets.effects.popLarge);
		setDropCount(stage.spellCount);
		// The listener sets stage.state to 2, deactivates the enemy and plays the explosion. It
		// queues the item drop and the score award on the stage.
		addDeathListener(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase enemy) {
				stage.state = 2;
				setActive(false);
				game.assets.audio.sfx.explosion.play(stage.effectVolume);
				stage.addAction(factories.items.drop(stage, 10f, 10));
				stage.addAction(factories.scores.award(SpiralSpell.this));
			}
		});
	}
}
