/*
 * A hittable entity carrying a medium familiar sprite that hovers in place. When hit, it spawns a
 * dense TimedShot and three RandomBurstPatterns at its position. The constructor gives it a pooled
 * hit circle, a life value and a cooldown, then builds a child Bullet, parents it and queues the
 * child's spawn and the hover. Compared with ScatterPattern, the child uses the medium sprite, a
 * hitRadius of 20 and a spawn scale of 2.4, and the callback is a Callbacks.DualArgCallback.
 */
package com.symeto.boss;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Callbacks;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.TimedShot;

public final class ScatterAltPattern extends ScalableEntity {

	/** The loaded assets (assets) under the name the familiar's sprite is read from. */
	private final com.symeto.SymeTo.assets.GameAssets sharedAssets = this.assets;

	public ScatterAltPattern(GameScreen screen, GameStage stage,
			CharacterDef character, PlayerShip owner) {
		super(screen, stage);
		// Must come before setSize. setSize writes the radius only when hitCircle is non-null, so
		// reversing the two calls leaves the circle's radius unset by this class.
		enableCollision();
		setLife(50f, 15);
		setSize(15f);

		Bullet familiar = new Bullet(screen, stage);
		familiar.setSprite(sharedAssets.sprites.familiars.medium);
		familiar.setScale(2.4f);
		familiar.velocityScale = GameConstants.VELOCITY_FAMILIAR;
		familiar.hitRadius = 20f;
		familiar.animated = true;
		familiar.animationFrame = screen.inputHandler.nextInt(0, 100);
		familiar.playSpawnEffect(20f, stage.delay, Easing.SMOOTH, 2.4f);
		// The child copies the stage's current spell and turns only when a spell is active.
		// Otherwise it keeps its plain setup.
		if (stage.currentSpell != null) {
			familiar.applySpell(stage.currentSpell, stage.spellTurns);
			familiar.commitSpell();
		}
		familiar.setParent(this);

		familiar.followParent();
		addAction(spawnRegistry.entities.spawn(familiar));
		final ScatterAltPattern self = this;
		// The hover gets an empty callback, so nothing runs when it calls back.
		addAction(spawnRegistry.tweens.hover(this, 200f, 10f, new java.lang.Runnable() {
			@Override
			public final void run() {
			}
		}, 400));
		setHitCallback(new Callbacks.DualArgCallback() {
			@Override
			public final void onEvent(PatternEnemy enemy, ManagedEntity member) {
				Color tint = Colors.PastelColors.MUTED;
				// Spawns go through stage.schedule rather than this entity's own action queue.
				stage.schedule(self.spawnRegistry.entities.spawnAt(new TimedShot(screen, stage, 50,
						TimedShot.Mode.DENSE, TimedShot.Level.BASE, null), self.position,
						null, null));
				// Each of the three bursts picks its own random heading and duration in its
				// constructor.
				for (int i = 0; i < 3; i++) {
					RandomBurstPattern burst = new RandomBurstPattern(screen, stage);
					burst.placeAt(self.position);
					stage.schedule(self.spawnRegistry.entities.spawn(burst));
				}
			}
		});
	}

	/** The entity's hit circle, made by enableCollision. */
	private com.symeto.SymeTo.shape.Circle hitCircle;
	/** Hits it takes, and frames it is safe after a hit. */
	public float life;
	public int hitCooldown;

	/** Gives the entity a hit circle. */
	public final void enableCollision() {
		// Takes a circle from the screen's circle pool for this entity and installs it as the
		// collider. A second call takes another circle and replaces the field.
		hitCircle = screen.pools.circlePool.obtain(this);
		setCollider(hitCircle);
	}

	public final void setLife(float life, int hitCooldown) {
		this.life = life;
		this.hitCooldown = hitCooldown;
	}

	/** The hit circle's radius. */
	public final void setSize(float radius) {
		if (hitCircle != null) {
			hitCircle.radius = radius;
		}
	}

	/** Runs callback when the entity is hit. */
	public final void setHitCallback(com.symeto.SymeTo.bullet.Callbacks.DualArgCallback callback) {
		// Goes into the same action queue that start uses.
		addAction(callback);
	}

	/** Starts the pattern's motion: queues action on it (addAction). */
	public final void start(com.symeto.SymeTo.timeline.TimelineEvent action) {
		addAction(action);
	}
}
