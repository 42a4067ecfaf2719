/*
 * Spawns a fan of count bullets around the entity it is fired from. Each bullet pulses in size,
 * and after a staggered delay it changes colour, fires a follow-up pattern and accelerates along
 * one heading shared by the whole fan. The start angle is the entity's velocity.g() plus 270
 * degrees, and count() chooses between two headings and two colours. SpellCardBoss fires it from
 * BossPattern14's lasers, with BossPattern12 as the follow-up.
 */
package com.symeto.enemy.spellcard;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossPattern13 extends PooledTask {
	
	private SpellCardBoss owner;
	private ColorScheme color;

	private int count;

	private GameScreen world;

	private GameStage stage;

	/**
	 * The shortest wait before a bullet launches and turns; the stagger i / 2 is added on top of
	 * it.
	 */
	private int baseDelay = 30;

	private AimedShot.AimedParams bulletConfig;

	private PooledTask followUp;

	BossPattern13(SpellCardBoss owner, ColorScheme color, int countIn, GameScreen world, GameStage stage, AimedShot.AimedParams bulletPlan,
			PooledTask pattern) {
		this.owner = owner;
		this.color = color;
		this.count = countIn;
		this.world = world;
		this.stage = stage;
		this.bulletConfig = bulletPlan;
		this.followUp = pattern;
	}

	@Override
	public void spawnAt(Bullet2 entity) {
		
		float angle = entity.velocity.g() + 90 + 180;
		// heading and colour alternate with every other call
		Rotation playerAngle = AngleCache.of((count() % 2 == 0) ? 135 : 45);

		Color tint = (count() % 2 == 0) ? color.color : color.altColor;
		
		for (int i = 0; i < count; i++) {
			// Integer division staggers the bullets in pairs: i = 0 and 1 give 30, i = 2 and 3
			// give 31, and with count 25 the last bullet waits 42.
			int delay = baseDelay + i / 2;
			AimedShot bullet = world.bullets.obtain(world, stage).build(bulletConfig);
			bullet.setPosition(entity.position);
			bullet.setAngle(angle);

			bullet.add(owner.behaviors.movement.launchAfter(bullet, 10f, 3f, AngleCache.FIXED, 30, Interpolation.a, delay));

			bullet.beginParallel();
			// The first block waits only the stagger. That stagger plus the 20- and 10-frame
			// pauses adds up to delay, so the pulse ends just as the delay runs out.
			bullet.pause(delay - baseDelay);

			// The bullet swells to twice its size plus 15 and then settles at twice its size: with
			// size 20 that is 55 and then 40.
			bullet.add(owner.actions.scale.to(bullet, bulletConfig.size * 2 + 15, 20, Interpolation.f));
			
			bullet.pause(20);

			bullet.add(owner.actions.scale.to(bullet, bulletConfig.size * 2, 10, Interpolation.e));
			
			bullet.pause(10);
			
			bullet.endParallel();
			bullet.beginParallel();

			// The second block waits the full delay, the same value given to launchAfter, so the
			// follow-up, recolour and acceleration start together.
			bullet.pause(delay);

			bullet.add(owner.actions.patterns.fireFrom(bullet, followUp));

			bullet.add(owner.actions.colors.fade(bullet, tint, 15, Interpolation.a));
			bullet.add(owner.actions.glow.fade(bullet, tint, 15, Interpolation.a));
			
			// Every bullet of one call accelerates along the same cached angle, 135 or 45, so the
			// whole fan sweeps one way.
			bullet.add(owner.actions.motion.accelerate(bullet, 3f, 3f, playerAngle, 30, Interpolation.a));
			
			bullet.endParallel();
			
			add(bullet);
			
			angle += 360f / count;

		}
		
		add(world.effects.shots.fromEntity.play(world, stage, entity, bulletConfig.color, world.assets.audio.sounds.fan));
	}

}
