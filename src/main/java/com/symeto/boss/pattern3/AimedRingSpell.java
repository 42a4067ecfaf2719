/*
 * Configures a pattern enemy whose advance move calls back into a Runnable that charges and fires
 * one orb at the player. computeAspectScale does the whole setup: hitbox, sprite, life and score,
 * the two bullet configs, the shot task, the move-then-leave sequence started by startActions, and
 * the death listener. The shot pairs an aimed orb with a hidden spinning anchor parented to it,
 * and eight small orbs sit on that anchor. The task, the Runnable and the listener all close over
 * the same colors and the enemy's own fields.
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

final class AimedRingSpell extends PatternEnemy {
	AimedRingSpell(GameScreen pattern, GameStage stage) {
		super(pattern, stage);
	}

	private int score;

	public final void computeAspectScale(ColorScheme colors) {
		setType(StageDefinitions.aimedRingEnemy);
		Circle hc = game.collisions.circles.obtain(this);
		hc.radius = 15f;
		setHitbox(hc);
		registerHitbox();
		setSprite(assets.sprites.enemies.aimedRing);
		setLife(3.4499998f);
		itemSpread = 20f;
		scoreValue = score = GameConstants.ENEMY_SCORE;
		applyScore();
		autoRemove = true;
		setLargeSize();
		setColor(colors.color);
		setTransition(Transition.fadeIn, Interpolation.f);
		initialize();

		// The two configs differ only in radius: mb (15) is for the aimed orb and mc (12) is for
		// the eight small orbs, and both use the scheme's color.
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
		// angleAcc is one of five values picked by stage.select. It is the third argument of the
		// aimed orb's accelerate action.
		final float angleAcc = stage.select(1f, 1.5f, 2f, 2f, 2.5f);
		final PooledItem shotTask = new PooledItem() {
			// offset is one vector kept by the task and shared by every init call. The a and g
			// calls before the loop set it up again for each shot.
			private Vector2 offset = new Vector2();

			@Override
			public final void init() {
				OrbBullet bullet = game.orbBullets.obtain(game, stage).configure(mb);
				bullet.addAction(factories.motion.track(bullet));
				bullet.setPosition(position);
				// The orb starts at 270 degrees, and the aim action added next is given
				// stage.player as its target.
				bullet.setAngle(270f);
				bullet.addAction(factories.motion.aim(bullet, stage.player, false, 10f));
				bullet.addAction(factories.motion.accelerate(bullet, 5f, angleAcc, MotionMode.ABSOLUTE, 30, Interpolation.a));
				spawn(bullet);
				// This sequence is queued after spawn: the orb waits delay(400) and is then
				// destroyed, which bounds the lifetime of the whole shot.
				bullet.beginSequence();
				bullet.delay(400);
				bullet.addAction(actions.lifecycle.destroy(bullet));
				bullet.endSequence();

				// The anchor is hidden and has the orb as its parent. It gets its own track, spin
				// (4f) and changeSpeed (10f, 0f, 30) actions.
				Bullet2 subBullet = game.anchors.obtain(game, stage);
				subBullet.addAction(factories.motion.track(subBullet));
				subBullet.hide();
				subBullet.setParent(bullet);
				subBullet.addAction(factories.motion.spin(subBullet, 4f, 0));
				subBullet.addAction(factories.motion.changeSpeed(subBullet, 10f, 0f, 30, Interpolation.a));
				spawn(subBullet);

				offset.a(0f, 40f);
				offset.g(game.inputHandler.randomFloat(0f, 360f));

				// eight small bullets circling the anchor, 45 degrees apart
				for (int i = 0; i < 8; ++i) {
					OrbBullet sub = game.orbBullets.obtain(game, stage).configure(mc);
					sub.texture = GameConstants.SMALL_ORB_SPRITE;
					// Each small orb has the anchor as its parent but is registered with addChild
					// on the main orb.
					sub.setParent(subBullet);
					sub.setAngle(offset.g());
					sub.setPosition(offset);
					bullet.addChild(sub);
					spawn(sub);
					offset.g(45f);
				}
			}
		};
		// sp runs when the advance move calls it back. It queues the charge sound, the charge
		// state and the shot task on this enemy, in that order.
		Runnable sp = new Runnable() {
			@Override
			public final void run() {
				addAction(actions.audio.play(stage, game.assets.audio.sfx.charge));
				addAction(actions.state.charge(AimedRingSpell.this));
				addAction(actions.tasks.run(shotTask));
			}
		};

		setAngle(270f);
		beginSequence();
		beginStep();
		// advance receives sp, so firing happens inside the move. leave is added in the same step
		// after it.
		paths.moves.advance(this, true, 1, MotionMode.RELATIVE, false, sp);
		addAction(actions.state.leave((TransformActor) this));
		endStep();
		endSequence();
		startActions();

		addExplosion(colors.color, 200f);
		addExplosion(colors.color, 300f);
		setDeathEffect(assets.effects.popSmall);
		setDropCount(stage.spellCount);
		// On death the listener sets stage.state to 2, deactivates the enemy and plays the
		// explosion. It then queues the item drop and the score award on the stage, not on this
		// enemy.
		addDeathListener(new EnemyBase.Callback() {
			@Override
			public final void onEvent(EnemyBase enemy) {
				stage.state = 2;
				setActive(false);
				game.assets.audio.sfx.explosion.play(stage.effectVolume);
				stage.addAction(factories.items.drop(stage, 10f, 10));
				stage.addAction(factories.scores.award(AimedRingSpell.this));
			}
		});
	}
}
