/*
 * Builds a boss spell of rotating chains. After a sway and a 60-frame charge, each cast spawns a
 * hidden hub that follows the boss at a random angle, with chainCount arms spaced evenly around
 * it. Each arm carries a lead shot placed radius away, trailed by 15 link shots that shrink along
 * the chain. When a lead bounces, BossSpellB$1 spawns a burst shot from it that waits 120 frames,
 * then changes speed and tints toward the chain colour. start configures everything, and
 * buildPattern only forwards to it.
 */
package com.symeto.attack.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.spawn.ObjectSink;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceSide;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.AimedShot;
import com.symeto.effects.SpeedShot;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.badlogic.gdx.math.Vector2;

final class BossSpellB extends PatternEnemy 
{
	private int colorId;

	BossSpellB(GameScreen game10, GameStage stage) 
	{
		super(game10, stage);
	}
	
	/**
	 * chainScheme colours the aura, leads, links, burst tint and shockwaves. burstScheme gives the
	 * burst shots their starting colour and their flash.
	 */
	public final void start(ColorScheme burstScheme, ColorScheme chainScheme) 
	{
		setSpellCard(SpawnTables.CHAIN_WHEEL);
		Circle hitbox = screen.shapes.circles.obtain(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.bossAlternate);
		setHealthScale(3.8999999f);
		contactRadius = 20.0f;
		drawLayer = this.colorId = GameConstants.ENEMY_LAYER;
		persist();
		spellActive = true;
		prepare();
		showTintedAura(chainScheme.color);
		enterFrom(EntranceSide.TOP, Interpolation.f);
		awaitEntrance();
		AimedShot.AimedParams leadConfig = new AimedShot.AimedParams();
		leadConfig.size = 15.0f;
		leadConfig.color = chainScheme.color;
		leadConfig.drawLayer = GameConstants.BULLET_LAYER;
		// Only the lead config sets additive to false.
		leadConfig.additive = false;
		AimedShot.AimedParams linkConfig = new AimedShot.AimedParams();
		linkConfig.size = 13.0f;
		linkConfig.color = chainScheme.color;
		linkConfig.drawLayer = GameConstants.BULLET_LAYER;
		SpeedShot.SpeedParams burstConfig = new SpeedShot.SpeedParams();
		burstConfig.size = 10.0f;
		burstConfig.color = burstScheme.color;
		burstConfig.drawLayer = GameConstants.LOW_BULLET_LAYER;
		Integer integer = 3;
		// Three chains on the two lowest difficulty slots, then 5, 7 and 9.
		int chainCount = this.stage.byDifficulty(integer, integer, Integer.valueOf(5), Integer.valueOf(7), Integer.valueOf(9)).intValue();
		Integer integer1 = 200;
		// The lead's distance from each arm is 200 on the three lowest slots, then 250 and 300.
		float radius = this.stage.byDifficulty(integer1, integer1, integer1, Integer.valueOf(250), Integer.valueOf(300)).intValue();
		Float two = 2.0f;
		// chord length between two points on the circle that lie 2.4 degrees apart
		float spacing = (float) (2.0f * radius * Math.sin(Math.toRadians(2.4000000953674316) * 0.5));
		// Burst shots end at speed 1.5 on the lowest slot, 2 on the middle three and 3 on the
		// highest.
		float burstSpeed = this.stage.byDifficulty(Float.valueOf(1.5f), two, two, two, Float.valueOf(3.0f)).floatValue();
		BossSpellB$1 burstTask = new BossSpellB$1(this, burstConfig, burstSpeed, chainScheme, burstScheme);
		PooledItem wheelSink = new BossSpellB$2(this, chainCount, radius, leadConfig, spacing, burstTask, linkConfig);
		BossSpellB boss = this;
		Runnable attack = new Runnable() 
		{
			@Override
			public final void run() 
			{
				boss.addAction(boss.sequence.events.run(wheelSink));
			}	
		};
		setDirection(270.0f);
		// A bob plus a left and a right sway of 30 frames each fill the charge before the scripted
		// spell starts.
		addAction(behavior.visual.bob(this, 15.0f, 20, Interpolation.d));
		beginCharge();
		addAction(sequence.visual.swayLeft(this, 20.0f, 30, Interpolation.i_3));
		waitFrames(30);
		addAction(sequence.visual.swayRight(this, 20.0f, 30, Interpolation.i_3));
		waitFrames(30);
		endCharge();
		startScript();
		beginSpell();
		patterns.movement.chargeUp(this, this.stage, screen.assets.animations.charge, Color.a, 60);
		waitFrames(60);
		// castWhileMoving receives attack, which queues one wheelSink run.
		patterns.movement.castWhileMoving(this, true, 3, AngleCache.SMOOTH, true, attack);
		addAction(sequence.visual.retreat((TransformActor) this));
		endAttack();
		finishScript();
		markDefeated();
		// Two shockwaves, at 200 and 300, in the chain colour.
		releaseShockwave(chainScheme.color, 200.0f);
		releaseShockwave(chainScheme.color, 300.0f);
		setDeathEffect(assets.animations.defeatBurst);
		awardBonus(this.stage.spellBonus);
		setOnDefeat(new EnemyBase.Callback() 
		{
			@Override
			public final void onDefeated(EnemyBase enemy) 
			{
				boss.stage.phase = 2;
				boss.setCollidable(false);
				boss.screen.assets.sounds.combat.defeat.play(boss.stage.volume);
				boss.stage.addAction(boss.behavior.camera.shake(boss.stage, 10.0f, 10));
				boss.stage.addAction(boss.behavior.events.remove(boss));
			}
		});
	}

	/** start under the name the stage script's pool resets it by. */
	public final void buildPattern(ColorScheme burstScheme, ColorScheme chainScheme) {
		start(burstScheme, chainScheme);
	}

	/**
	 * Fired through onBounce on each lead. speed, tintScheme and flashScheme all come from start.
	 */
	static final class BossSpellB$1 extends PooledTask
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
			// The burst leaves 90 degrees off the lead's heading value at the moment of the
			// bounce.
			shot.setDirection(entity.heading.g() - 90.0f);
			shot.startScript();
			// After 120 frames the shot goes from speed 10 to the difficulty speed over 30 frames,
			// while its fill and outline tint toward the chain colour.
			shot.waitFrames(120);
			shot.addAction(boss.sequence.motion.changeSpeed(shot, 10.0f, this.speed, AngleCache.DIRECT, 30, Interpolation.a));
			shot.addAction(boss.sequence.visual.tint(shot, tintScheme.color, 30, Interpolation.a));
			shot.addAction(boss.sequence.outline.tint(shot, tintScheme.color, 30, Interpolation.a));
			shot.finishScript();
			spawn(shot);
			spawn(boss.screen.effects.flashes.ring.spawn(boss.screen, boss.stage, shot, flashScheme.color, boss.screen.assets.sounds.combat.chain));
		}	
	}

	/**
	 * offset is one vector reused for every arm, and it is reset from radius before each lead is
	 * placed.
	 */
	static final class BossSpellB$2 extends PooledItem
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
			// A random starting direction for each cast varies the wheel's orientation.
			hub.setDirection(boss.screen.random.nextInt(0, 360));
			hub.hide();
			hub.addAction(boss.behavior.motion.followParent(hub));
			spawn(hub);
			// Arms start at 270 and step by 360 / chainCount. With 5 chains they get 270, 342,
			// 414, 486 and 558, which are left unwrapped.
			float angle = 270.0f;
			for (int index = 0; index < chainCount; index++)
			{
				com.symeto.SymeTo.bullet.Bullet arm = boss.screen.pivots.obtain(boss.screen, boss.stage);
				arm.setParent(hub);
				arm.setDirection(angle);
				// Arms start still, then spin up and expand over 30 frames while following the
				// hub.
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
				// Each bounce of a lead fires burstTask.
				lead.addAction(boss.behavior.events.onBounce(lead, burstTask, 3));
				lead.startScript();
				// Lead script: 200 frames, then speed 30, then 100 more frames before the lead is
				// destroyed.
				lead.waitFrames(200);
				lead.addAction(boss.sequence.motion.setSpeed(lead, 30.0f));
				lead.waitFrames(100);
				lead.addAction(boss.sequence.motion.destroy(lead));
				lead.finishScript();
				spawn(lead);
				// Leads and links are attached to the boss as well as to their own parents.
				boss.attachChild(lead);
				Bullet2 previous = lead;
				// each link of the chain shrinks from the lead's size towards 4
				for (int link = 0; link < 15; link++)
				{
					// The fraction runs from 1/15 for the first link to 15/15 for the last.
					// linkConfig.size is rewritten before every configure, so after the run it
					// still holds the last link's size.
					linkConfig.size = Interpolation.e
							.apply(leadConfig.size, 4.0f, 
									(float) (link + 1) / 15.0f);
					AimedShot segment = boss.screen.aimedShots
							.obtain(boss.screen, boss.stage).configure(linkConfig);
					segment.setPosition(lead.position);
					// Each segment gets a trail behaviour toward the one before it; the first
					// segment trails the lead itself.
					segment.addAction(boss.behavior.motion.trail(segment, previous, 0.6f));
					previous.attachChild(segment);
					spawn(segment);
					boss.attachChild(segment);
					previous = segment;
				}
				spawn(arm);
				// Float division keeps the arm spacing even for chain counts that don't divide
				// 360, such as 7.
				angle += 360.0f / chainCount;
			}
			// One ring flash with the chain sound marks each cast.
			spawn(boss.screen.effects.flashes.ring.spawn(boss.screen, boss.stage, boss, Color.a, boss.screen.assets.sounds.combat.chain));
		}
	}
}
