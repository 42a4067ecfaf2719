package com.symeto.attack.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.effects.SpeedShot;

/**
 * Runs when a chain lead bounces. Spawns a burst shot at the lead's position, with direction set
 * to the lead's heading value minus 90, plus a ring flash.
 */
final class BossSpellB$1 extends PooledTask
{ 
	private BossSpellB boss;
	private SpeedShot.SpeedParams config;
	private float speed;
	private ColorScheme tintScheme;
	private ColorScheme flashScheme;

	BossSpellB$1(BossSpellB boss, SpeedShot.SpeedParams config, float speed, 
			ColorScheme tintScheme, ColorScheme flashScheme) 
	{
		this.boss = boss;
		this.config = config;
		this.speed = speed;
		this.tintScheme = tintScheme;
		this.flashScheme = flashScheme;
	}
	
	@Override
	public final void dispatch(Bullet2 entity) 
	{
		SpeedShot shot = boss.screen.speedShots.obtain(boss.screen, boss.stage).configure(config);
		shot.setPosition(entity.position);
		shot.setDirection(entity.heading.g() - 90.0f);
		shot.startScript();
		// After 120 frames the speed changes from 10 to the difficulty burst speed, while fill and
		// outline tint to tintScheme.
		shot.waitFrames(120);
		shot.addAction(boss.sequence.motion.changeSpeed(shot, 10.0f, this.speed, AngleCache.DIRECT, 30, Interpolation.a));
		shot.addAction(boss.sequence.visual.tint(shot, tintScheme.color, 30, Interpolation.a));
		shot.addAction(boss.sequence.outline.tint(shot, tintScheme.color, 30, Interpolation.a));
		shot.finishScript();
		spawn(shot);
		spawn(boss.screen.effects.flashes.ring.spawn(boss.screen, boss.stage, shot, flashScheme.color, boss.screen.assets.sounds.combat.chain));
	}	
}
