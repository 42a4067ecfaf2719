/*
 * Builds an effect with no bullet: a pooled actor with the plain region on the plain-effect layer,
 * given a lifetime of 10 and a sprite made from itself, then activated.
 */
package com.symeto.SymeTo.effect.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * 最基础的一类, 不关联子弹, 其余的都是默认的
 */
public final class PlainFactory{
	
	private ImagePool host;
	
	PlainFactory(ImagePool h){
		this.host = h;
	}
	
	final public EffectActor createPlain(GameScreen g, GameStage s){
		EffectActor e = host.obtain(g, s, g.loader.regions.plainRegion);
		
		e.layer = GameConstants.PLAIN_EFFECT_LAYER;
		
		e.initialize();
		e.setLifetime(10);
		
		e.setSprite(e.spriteFactory.sprites.create(e));
		// Activation comes last, once the layer, lifetime and sprite are all set.
		e.activate();
		
		return e;
	}

	/** Callers' names for createPlain. */
	final public EffectActor create(GameScreen g, GameStage s){ return createPlain(g, s); }
	final public EffectActor spawn(GameScreen g, GameStage s){ return createPlain(g, s); }
}
