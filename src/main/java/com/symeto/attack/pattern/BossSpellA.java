/*
 * Builds a boss spell in which the boss, after entering from the top, fires a volley of rings
 * toward the player. Each ring changes speed briefly and passes its position to BossSpellA$5,
 * which launches a homing shot. The ring is destroyed a frame later. The homing shots carry the
 * ring as their source and hand hitCounter to the homing behaviour. hitCounter counts per source,
 * tints the shot on the first and second count, and makes it vanish with a trail from the third
 * count on. On a bounce, splitTask spawns a short-lived small shot that copies the bullet's
 * position and velocity.
 */
package com.symeto.attack.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.types.EntranceSide;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.effects.RingEffect;
import com.symeto.effects.AimedShot;
import com.symeto.effects.SpeedShot;
import com.symeto.bullet2.TrailBullet;

import java.util.HashMap;
import com.symeto.SymeTo.Utils.IntState;

final class BossSpellA extends PatternEnemy
{
	private int colorId;
	
	BossSpellA(GameScreen game10, GameStage stage) 
	{
		super(game10, stage);
	}
	
	/**
	 * Order matters here. The configs and tasks are built before startScript so that the attack
	 * Runnable can capture them. The calls between startScript and finishScript then queue the
	 * boss's timed script: the volley, a roam, and on Lunatic a second volley and roam after 120
	 * frames.
	 */
	public final void buildPattern() 
	{
		setSpellCard(SpawnTables.RING_BURST);
		Circle hitbox = screen.shapes.circles.obtain(this);
		hitbox.radius = 15.0f;
		pattern = hitbox;
		clearPattern();
		setSprite(assets.sprites.enemies.bossDefault);
		setHealthScale(3.0f);
		contactRadius = 20.0f;
		drawLayer = this.colorId = GameConstants.ENEMY_LAYER;
		persist();
		// This boxed 1 is reused for the two lowest difficulty slots of ringCount.
		Integer integer = 1;
		spellActive = true;
		prepare();
		showAura();
		enterFrom(EntranceSide.TOP, Interpolation.f);
		awaitEntrance();
		ColorScheme base = ColorScheme.BASE, accent = ColorScheme.ACCENT, highlight = ColorScheme.HIGHLIGHT;
		AimedShot.AimedParams smallConfig = new AimedShot.AimedParams();
		smallConfig.size = 8.0f;
		// One Color object is shared by every split shot. splitTask overwrites it from the
		// bouncing bullet's colour just before each configure call.
		smallConfig.color = new Color();
		smallConfig.drawLayer = GameConstants.SMALL_SHOT_LAYER;
		// counts how often bullets from the same source have bounced
		HashMap<Object, Integer> hitCounts = new HashMap<>();
		// This alias lets the anonymous tasks below reach this boss's screen, stage and action
		// builders.
		BossSpellA boss = this;
		// BossSpellA$5 registers this task on each homing shot through onBounceBullet. Each run
		// spawns a small aimed shot at the bullet's position and velocity, and that shot is
		// destroyed after 30 frames.
		UpdateTask splitTask = new UpdateTask() 
		{
			@Override
			public final void run(TransformActor bullet) 
			{
				smallConfig.color.a(bullet.getColor());
				AimedShot shot = boss.screen.charSelect.obtain(boss.screen, boss.stage).configure(smallConfig);
				shot.setPosition(bullet.position);
				shot.setVelocity(bullet.velocity);
				shot.startScript();
				shot.waitFrames(30);
				shot.addAction(boss.sequence.motion.destroy(shot));
				shot.finishScript();
				spawn((Bullet2) shot);
			}
		};
		PooledTask trailTask = new PooledTask() 
		{
			@Override
			public final void dispatch(Bullet2 entity) 
			{
				spawn(new TrailBullet(boss.screen, boss.stage, entity, highlight.color, 0.7f, 300.0f, 30));
			}
		};
		PooledTask sparkleTask = new PooledTask() 
		{
			@Override
			public final void dispatch(Bullet2 entity) 
			{
				EffectActor effect = boss.screen.effects.obtain(boss.screen, boss.stage, boss.screen.assets.animations.sparkle);
				effect.setPosition(entity.position);
				effect.drawLayer = GameConstants.EFFECT_LAYER;
				spawn(effect);
			}
		};
		// Trace for one source: the first call stores 1 and tints toward accent. The second stores
		// 2 and tints toward highlight. The third and later calls store 3, 4 and so on, and queue
		// a trail on expire plus a vanish. Every call also plays the bounce sound and adds another
		// sparkle-on-expire action.
		Updater hitCounter = new Updater() 
		{
			@Override
			public final void update(Bullet2 entity) 
			{
				TransformActor bullet = (TransformActor) entity;
				int hits;
				// The containsKey check is needed because get on an absent key returns null, and
				// adding 1 to null would throw on unboxing.
				if (!hitCounts.containsKey(bullet.source)) 
				{
					hits = 1;
				} 
				else 
				{
					hits = hitCounts.get(bullet.source) + 1;
				}
				hitCounts.put(bullet.source, hits);
				bullet.addAction(boss.behavior.sound.play(boss.stage, boss.screen.assets.sounds.combat.bounce));
				bullet.addAction(boss.behavior.events.onExpire(bullet, sparkleTask));
				if (hits == 1) 
				{
					bullet.addAction(boss.behavior.visual.tint(bullet, accent.color, 30, Interpolation.a));
					bullet.addAction(boss.behavior.glow.tint(bullet, accent.color, 30, Interpolation.a));
				}
				if (hits == 2) 
				{
					bullet.addAction(boss.behavior.visual.tint(bullet, highlight.color, 30, Interpolation.a));
					bullet.addAction(boss.behavior.glow.tint(bullet, highlight.color, 30, Interpolation.a));
				}
				if (hits >= 3) 
				{
					bullet.addAction(boss.behavior.events.onExpire(bullet, trailTask));
					bullet.addAction(boss.behavior.motion.vanish(bullet));
				}
			}
		};
		SpeedShot.SpeedParams speedConfig = new SpeedShot.SpeedParams();
		speedConfig.size = 15.0f;
		speedConfig.color = base.color;
		speedConfig.drawLayer = GameConstants.SPEED_SHOT_LAYER;
		RingEffect.Options ringConfig = new RingEffect.Options();
		ringConfig.size = 20.0f;
		ringConfig.color = base.color;
		ringConfig.drawLayer = GameConstants.BULLET_LAYER;
		ringConfig.duration = 60;
		ringConfig.alpha = 0.8f;
		// The five difficulty slots give 1, 1, 2, 3 and 7 rings per volley.
		int ringCount = stage.byDifficulty(integer, integer, Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(7)).intValue();
		PooledTask burstTask = new BossSpellA$5(this, speedConfig, hitCounter, splitTask, base);
		// Each ring starts at the boss and aims at the player with up to 2 degrees of random
		// error. It changes speed over 10 frames, then after 10 frames triggers burstTask and is
		// destroyed one frame later.
		PooledItem ringSink = new PooledItem() 
		{
			@Override
			public final void run() 
			{
				RingEffect ring = boss.screen.ringEffects.obtain(boss.screen, boss.stage).configure(ringConfig);
				ring.setPosition(boss.position);
				ring.setDirection(boss.screen.aim.angleToPlayer(ring) + boss.screen.random.nextFloat(-2.0f, 2.0f));
				ring.startScript();
				ring.addAction(boss.sequence.motion.changeSpeed(ring, boss.screen.random.nextFloat(15.0f, 20.0f), 10.0f, AngleCache.DIRECT, 10, Interpolation.a));
				ring.waitFrames(10);
				ring.addAction(boss.sequence.events.trigger(ring, burstTask));
				ring.waitFrames(1);
				ring.addAction(boss.sequence.motion.destroy(ring));
				ring.finishScript();
				spawn(ring);
			}
		};
		// Queues ringCount rings 3 frames apart. With 7 rings the boss script waits 21 frames, the
		// last 3 of them after the final ring.
		Runnable attack = new Runnable()
		{
			@Override
			public final void run() 
			{
				for (int index = 0; index < ringCount; index++)
				{
					boss.addAction(boss.sequence.events.run(ringSink));
					boss.waitFrames(3);
				}
			}	
		};
		setDirection(270.0f);
		startScript();
		beginSpell();
		addAction(sequence.motion.execute(this, attack));
		patterns.movement.roam(this, stage, 40, 1080.0f, 30);
		if (stage.isDifficulty(GameStage.Difficulty.LUNATIC))
		{
			waitFrames(120);
			addAction(sequence.motion.execute(this, attack));
			patterns.movement.roam(this, stage, 40, 1080.0f, 30);	
		}
		endAttack();
		finishScript();
		markDefeated();
		setDeathEffect(assets.animations.defeatBurst);
		awardBonus(stage.spellBonus);
		// On defeat the stage moves to phase 2, the boss stops colliding, the defeat sound plays,
		// and the camera shakes before the boss is removed.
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

	/**
	 * One instance is made per buildPattern call, so its counter is shared by every homing shot it
	 * launches.
	 */
	static final class BossSpellA$5 extends PooledTask
	{
		private BossSpellA boss;
		private SpeedShot.SpeedParams config;
		private Updater hitCounter;
		private UpdateTask splitTask;
		private ColorScheme scheme;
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
			// Homing shots start 90 degrees off the ring's angle.
			float angle = entity.getAngle() + 90.0f;
			SpeedShot shot = boss.screen.speedShots.obtain(boss.screen, boss.stage).configure(config);
			shot.persist();
			shot.setPosition(entity.position);
			// The ring becomes the key under which hitCounter counts in hitCounts.
			shot.source = entity;
			shot.addAction(boss.behavior.motion.homing(shot, 10.0f, 10.0f, angle, 120,
					Interpolation.a, counter, boss.stage.player.position, hitCounter));
			shot.addAction(boss.behavior.events.onBounceBullet(shot, splitTask, 3));
			spawn(shot);
			// Each burst also spawns a flash with the burst sound, plus a sparkle tinted by the
			// base scheme.
			spawn(boss.screen.effects.flashes.burst.spawn(boss.screen, boss.stage, entity, scheme.color, boss.screen.assets.sounds.combat.burst));
			EffectActor effect = boss.screen.effects.obtain(boss.screen, boss.stage, boss.screen.assets.animations.sparkle);
			effect.setPosition(entity.position);
			effect.applyTint(scheme.tint, effect.scale);
			effect.drawLayer = GameConstants.EFFECT_LAYER;
			spawn(effect);
		}
	}
}
