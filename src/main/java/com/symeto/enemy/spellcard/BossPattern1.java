/*
 * Fires one radial volley per spawn() call from a spinning emitter pinned to the boss: count shots
 * spaced evenly from a random start angle and launched outward, followed by a burst effect and
 * sound. The instance keeps state between calls in useBullet, so consecutive volleys switch
 * between bullets built from bulletConfig and lasers built from laserConfig. SpellCardBoss wraps
 * it in BossPattern9, which fires it and then pauses between volleys.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.shot.pattern.LaserShot;

final class BossPattern1 extends PooledItem {

	private SpellCardBoss owner;

	private GameScreen world;

	private GameStage stage;

	private int count;

	private AimedShot.AimedParams bulletConfig;

	private LaserShot.LaserParams laserConfig;

	private ColorScheme color;

	BossPattern1(SpellCardBoss owner, GameScreen world, GameStage stage, int count, AimedShot.AimedParams bulletPlan, LaserShot.LaserParams laserPlan, ColorScheme color) {
		this.owner = owner;
		this.world = world;
		this.stage = stage;
		this.count = count;
		this.bulletConfig = bulletPlan;
		this.laserConfig = laserPlan;
		this.color = color;
	}

	/**
	 * Starts true, so the first volley is bullets; it is flipped once at the end of every spawn().
	 */
	private boolean useBullet = true;

	@Override
	public void spawn() {
		float angle = world.random.range(0, 360);
		
		Bullet2 origin = world.emitters.obtain(world, stage);
		origin.attachTo(owner);
		origin.add(owner.behaviors.movement.follow(origin));
		// Chosen from five per-difficulty values; the first is 0, so on that setting the emitter
		// spins at speed 0.
		float spinSpeed = stage.byDifficulty(0.00f, 0.01f, 0.03f, 0.07f, 0.07f);
		// the spin direction flips every volley, together with the shot type
		origin.add(owner.behaviors.movement.spin(origin, useBullet ? spinSpeed : -spinSpeed, 0));
		
		add(origin);
		for (int i = 0; i < count; i++) {

			// Each shot gets its own size between 12 and 15, written into the shared bulletConfig
			// just before build.
			bulletConfig.size = world.random.range(12, 15);

			SpeedEntity shot;
			if (useBullet) {
				shot = world.bullets.obtain(world, stage).build(bulletConfig);
			} else {
				shot = world.lasers.obtain(world, stage).build(laserConfig);
			}

			shot.attachTo(origin);
			shot.setAngle(angle);

			shot.add(owner.behaviors.movement.launch(shot, 10f, 2.5f, AngleCache.FIXED, 15, Interpolation.a));
			add(shot);
			
			// Even spacing: with count 25 each shot sits 14.4 degrees past the last, so the volley
			// closes a full circle.
			angle += 360f / count;

		}
		
		// Flipped only after the loop, so every shot of one volley is the same kind.
		useBullet = !useBullet;
		
		add(world.effects.shots.fromBoss.play(world, stage, owner, color.color, world.assets.audio.sounds.burst));
	}

}
