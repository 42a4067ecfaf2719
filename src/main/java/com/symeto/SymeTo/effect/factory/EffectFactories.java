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
	}
}
