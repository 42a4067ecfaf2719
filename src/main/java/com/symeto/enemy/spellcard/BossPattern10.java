/*
 * Fires a ring of count bullets from the given entity's position and then plays one ring effect at
 * that entity in bulletConfig's colour. The first bullet is aimed along the player's angle from
 * the entity, and the rest are spaced evenly around the circle. BossPattern11 fires it repeatedly
 * from one emitter.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossPattern10 extends PooledTask {

	private SpellCardBoss owner;

	private GameScreen world;

	private GameStage stage;

	private int count;

	private AimedShot.AimedParams bulletConfig;

	BossPattern10(SpellCardBoss owner, GameScreen world, int count, GameStage stage, AimedShot.AimedParams bulletPlan) {
		this.owner = owner;
		this.world = world;
		this.count = count;
		this.stage = stage;
		this.bulletConfig = bulletPlan;
	}

	@Override
	public void spawnAt(Bullet2 entity) {
		float angle = world.player.angleFrom(entity);
		for (int i = 0; i < count; i++) {

			AimedShot bullet = world.bullets.obtain(world, stage).build(bulletConfig);
			bullet.setPosition(entity.position);
			bullet.setAngle(angle);

			bullet.add(owner.behaviors.movement.launch(bullet, 10f, 3f, AngleCache.FIXED, 30, Interpolation.a));
			
			add(bullet);
			
			// With count 13 the step is 360/13, about 27.7 degrees; with count 0 the loop is
			// skipped and only the effect plays.
			angle += 360f / count;

		}
		add(world.effects.shots.fromEntity.play(world, stage, entity, bulletConfig.color, world.assets.audio.sounds.ring));
	}

}
