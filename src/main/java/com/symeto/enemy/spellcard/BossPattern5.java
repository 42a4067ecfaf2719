/*
 * Sprays count bullets from the given entity. Each one starts within 10 units of the entity's
 * position, heads along entity.direction.g() within 5 degrees, and launches over 60 frames with a
 * random speed and acceleration. A soft spray effect plays at every bullet, so a call with count 3
 * plays three effects. BossPattern6's sub-emitters fire it at a fixed interval.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossPattern5 extends PooledTask {

	private SpellCardBoss owner;

	private int count;

	private GameScreen world;

	private GameStage stage;

	private AimedShot.AimedParams bulletConfig;

	BossPattern5(SpellCardBoss owner, int bulletCount, GameScreen world, GameStage stage,
			AimedShot.AimedParams bulletPlan) {
		this.owner = owner;
		count = bulletCount;
		this.world = world;
		this.stage = stage;
		this.bulletConfig = bulletPlan;
	}

	@Override
	public void spawnAt(Bullet2 entity) {
		for (int i = 0; i < count; i++) {

			AimedShot bullet = world.bullets.obtain(world, stage).build(bulletConfig);
			bullet.setPosition(entity.position);
			bullet.offset(world.random.range(-10, 10), world.random.range(-10, 10));
			bullet.setHeading(entity.direction.g() + world.random.range(-5, 5));
			
			// A speed of 5 plus -3..3 gives 2 to 8, and an acceleration of 2 plus -1..1 gives 1 to
			// 3.
			float speedVal = 5 + world.random.range(-3, 3);
			float accelVal = world.random.range(-1, 1) + 2;
			
			bullet.add(owner.behaviors.movement.launch(bullet, speedVal, accelVal, AngleCache.FIXED, 60, Interpolation.a));

			this.add(bullet);
			
			add(world.effects.shots.fromEntity.playSoft(world, stage, bullet, bulletConfig.color, world.assets.audio.sounds.spray));
		}
	}

}
