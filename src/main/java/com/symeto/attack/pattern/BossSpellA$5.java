package com.symeto.attack.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.GameConstants;
import com.symeto.effects.SpeedShot;

/**
 * Run by each ring at its 10-frame mark. Spawns one homing shot from the ring's position, plus a
 * burst flash and a sparkle.
 */
final class BossSpellA$5 extends PooledTask
{
	private BossSpellA boss;
	private SpeedShot.SpeedParams config;
	private Updater hitCounter;
	private UpdateTask splitTask;
	private ColorScheme scheme;
	/**
	 * This is a field, so one counter is shared by the shots of every ring this task serves.
	 */
	private IntState counter = new IntState(15);

	BossSpellA$5(BossSpellA boss, SpeedShot.SpeedParams config, Updater hitCounter, UpdateTask splitTask, 
			ColorScheme scheme) 
	{
		this.boss = boss;
		this.config = config;
		this.hitCounter = hitCounter;
		this.splitTask = splitTask;
		this.scheme = scheme;
	}

	@Override
	public final void dispatch(Bullet2 entity) 
	{
		float angle = entity.getAngle() + 90.0f;
		SpeedShot shot = boss.screen.speedShots.obtain(boss.screen, boss.stage).configure(config);
		shot.persist();
		shot.setPosition(entity.position);
		shot.source = entity;
		// In this spell, hitCounter reaches bullets only through this homing action.
		shot.addAction(boss.behavior.motion.homing(shot, 10.0f, 10.0f, angle, 120,
				Interpolation.a, counter, boss.stage.player.position, hitCounter));
		shot.addAction(boss.behavior.events.onBounceBullet(shot, splitTask, 3));
		spawn(shot);
		spawn(boss.screen.effects.flashes.burst.spawn(boss.screen, boss.stage, entity, scheme.color, boss.screen.assets.sounds.combat.burst));
		EffectActor effect = boss.screen.effects.obtain(boss.screen, boss.stage, boss.screen.assets.animations.sparkle);
		effect.setPosition(entity.position);
		effect.applyTint(scheme.tint, effect.scale);
		effect.drawLayer = GameConstants.EFFECT_LAYER;
		spawn(effect);
	}
}
