package com.symeto.attack.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.effects.AimedShot;

/**
 * Builds one wheel: a hidden hub on the boss with a random start direction, and chainCount arms
 * spaced evenly from 270. Each arm holds a lead shot at radius and 15 trailing links.
 */
final class BossSpellB$2 extends PooledItem
{
	private BossSpellB boss;
	private int chainCount;
	private float radius;
	private AimedShot.AimedParams leadConfig;
	private float spacing;
	private PooledTask burstTask;
	private AimedShot.AimedParams linkConfig;
	private Vector2 offset = new Vector2();

	BossSpellB$2(BossSpellB boss, int chainCount, float radius, 
			AimedShot.AimedParams leadConfig, float spacing, PooledTask burstTask, AimedShot.AimedParams linkConfig) 
	{
		this.boss = boss;
		this.chainCount = chainCount;
		this.radius = radius;
		this.leadConfig = leadConfig;
		this.spacing = spacing;
		this.burstTask = burstTask;
		this.linkConfig = linkConfig;
	}
	
	@Override
	public final void run() 
	{
		Bullet2 hub = boss.screen.pivots.obtain(boss.screen, boss.stage);
		hub.setParent(boss);
		hub.setDirection(boss.screen.random.nextInt(0, 360));
		hub.hide();
		hub.addAction(boss.behavior.motion.followParent(hub));
		spawn(hub);
		// angle is never wrapped, so 5 chains give 270, 342, 414, 486 and 558.
		float angle = 270.0f;
		for (int index = 0; index < chainCount; index++)
		{
			com.symeto.SymeTo.bullet.Bullet arm = boss.screen.pivots.obtain(boss.screen, boss.stage);
			arm.setParent(hub);
			arm.setDirection(angle);
			arm.setSpeed(0.0f);
			arm.addAction(boss.behavior.motion.followParent(arm));
			arm.addAction(boss.behavior.motion.spinUp(arm, 0.3f, 30, Interpolation.f));
			arm.addAction(boss.behavior.motion.expand(arm, 1.0f, 30, Interpolation.f));
			offset.a(0.0f, -radius);
			AimedShot lead = boss.screen.aimedShots
					.obtain(boss.screen, boss.stage).configure(leadConfig);
			lead.setParent(arm);
			lead.setPosition(offset);
			lead.setRotation(offset.f() - 1.2f);
			lead.addAction(boss.behavior.motion.moveAt(lead, spacing, AngleCache.DIRECT));
			lead.addAction(boss.behavior.motion.spin(lead, 2.4f, 0));
			lead.addAction(boss.behavior.events.onBounce(lead, burstTask, 3));
			lead.startScript();
			// The lead moves for 200 frames, runs at speed 30 for 100 more, then is destroyed: 300
			// frames in all.
			lead.waitFrames(200);
			lead.addAction(boss.sequence.motion.setSpeed(lead, 30.0f));
			lead.waitFrames(100);
			lead.addAction(boss.sequence.motion.destroy(lead));
			lead.finishScript();
			spawn(lead);
			boss.attachChild(lead);
			Bullet2 previous = lead;
			// each link of the chain shrinks from the lead's size towards 4
			for (int link = 0; link < 15; link++)
			{
				// t runs from 1/15 to 1, so the last link is exactly 4 and none matches the lead's
				// size. linkConfig is shared and must be set before each configure.
				linkConfig.size = Interpolation.e
						.apply(leadConfig.size, 4.0f, 
								(float) (link + 1) / 15.0f);
				AimedShot segment = boss.screen.aimedShots
						.obtain(boss.screen, boss.stage).configure(linkConfig);
				segment.setPosition(lead.position);
				segment.addAction(boss.behavior.motion.trail(segment, previous, 0.6f));
				// Each segment trails the one before it: lead, link 0, link 1, and so on.
				previous.attachChild(segment);
				spawn(segment);
				boss.attachChild(segment);
				previous = segment;
			}
			spawn(arm);
			angle += 360.0f / chainCount;
		}
		spawn(boss.screen.effects.flashes.ring.spawn(boss.screen, boss.stage, boss, Color.a, boss.screen.assets.sounds.combat.chain));
	}
}
