package com.symeto.SymeTo.effect.factory;

import com.symeto.SymeTo.sound.pool.ImagePool;

public final class EffectFactories{
	
	public PlainFactory plain;
	public FadeFactory fade;
	public ShadowFactory shadow;
	public GlowFactory glow;
	public TrailFactory trail;
	public PulseFactory pulse;
	public FlashFactory flash;

	/** Callers' names, each pointing at the factory that builds that effect. */
	// Flashes: attached to the bullet they come from (muzzle, spawn and shot flashes).
	public FlashFactory spawnFlash, muzzle, muzzleFlash, shotFlash, smallFlash, largeFlash, small, large, flashes, burstFlash,
			crossFlash, spiralFlash, bulletFlash, flashEmitter, bullet, boss, atBullet, atOwner, appear, spark, warning, spawn, factory, tinted;
	// Rings: pulses attached to the bullet.
	public PulseFactory ring, rings, ringFlash, ringEmitter, castEffects;
	// Bursts and glows: left at the bullet's position.
	public GlowFactory glows, burst, burstBuilder, triadBuilder, explosion, pop, scatterEmitter, spawner, cues, ownerEffect, shotEffects;
	// Fading effects: vanish, finishers and soft shot effects.
	public FadeFactory vanish, burstFinisher, radialFinisher, fromBoss, fromEntity;
	// The end effect of the sweep spell cards (spells.sweeps) is a finisher too; the stream cards' one (spells.streams) a trail.
	public FadeFactory sweeps;
	public TrailFactory streams;
	// Trails, lasers and streams.
	public TrailFactory lasers, builder, chain, bulletEffect;
	public ShadowFactory shadows;
	/** Shadows attached to the bullet (ShadowFactory.createShadowAlt). */
	public Attached attached;

	public static final class Attached{
		private final ShadowFactory shadow;
		Attached(ShadowFactory s){ shadow = s; }
		public com.symeto.SymeTo.view.effect.EffectActor create(com.symeto.GameScreen g, com.symeto.SymeTo.debug.GameStage s,
				com.symeto.SymeTo.bullet.Bullet2 b, com.badlogic.gdx.graphics.Color t, com.symeto.SymeTo.Utils.SoundPlayer p){
			return shadow.createShadowAlt(g, s, b, t, p);
		}
	}
	
	/** The wave a spell's start spreads from the caster (waves.defaultWave.create(game, stage)). */
	public final WaveFactory defaultWave = new WaveFactory();

	public static final class WaveFactory{
		public com.symeto.SymeTo.entity.wave.Wave create(com.symeto.GameScreen g, com.symeto.SymeTo.debug.GameStage s){
			return new com.symeto.SymeTo.entity.wave.Wave(g, s);
		}
	}

	/**
	 * Every factory draws from the same pool p.
	 */
	public EffectFactories(ImagePool p){
		plain = new PlainFactory(p);
		fade = new FadeFactory(p);
		shadow = new ShadowFactory(p);
		glow = new GlowFactory(p);
		trail = new TrailFactory(p);
		pulse = new PulseFactory(p);
		flash = new FlashFactory(p);
		spawnFlash = muzzle = muzzleFlash = shotFlash = smallFlash = largeFlash = small = large = flashes = burstFlash = crossFlash = spiralFlash
				= bulletFlash = flashEmitter = bullet = boss = atBullet = atOwner = appear = spark = warning = spawn = factory = tinted = flash;
		ring = rings = ringFlash = ringEmitter = castEffects = pulse;
		glows = burst = burstBuilder = triadBuilder = explosion = pop = scatterEmitter = spawner = cues = ownerEffect = shotEffects = glow;
		vanish = burstFinisher = radialFinisher = fromBoss = fromEntity = fade;
		sweeps = fade;
		streams = trail;
		lasers = builder = chain = bulletEffect = trail;
		shadows = shadow;
		attached = new Attached(shadow);
		charge = flash;
	}

	/** The charge flash ShotPatternSpell leaves on its enemy after each ring (effects.charge): the flash factory. */
	public FlashFactory charge;
}
