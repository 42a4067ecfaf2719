/*
 * Builds shadow effects on the bullet-effect layer in two ways: createShadow places the shadow at
 * the bullet's world position, while createShadowAlt makes it the bullet's child. Both take the
 * tint and an optional position resolved from p.
 */
package com.symeto.SymeTo.effect.factory;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class ShadowFactory{
	
	private ImagePool host;
	
	ShadowFactory(ImagePool h){
		this.host = h;
	}
	//实现普通的
	final public EffectActor createShadow(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		EffectActor e = host.obtain(g, s, g.loader.regions.shadowRegion);
		
		e.setPositionFrom(b.worldPosition);
		e.layer = GameConstants.BULLET_EFFECT_LAYER;
		e.tint3 = t;
		if(p != null){
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}
		
		return e;
	}
	//关联到子弹上的
	final public EffectActor createShadowAlt(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		EffectActor e = host.obtain(g, s, g.loader.regions.shadowRegion);
		
		// The actor is parented to the bullet but, unlike in the pulse and flash factories, it
		// keeps the bullet-effect layer and no spawnEffects call is made.
		e.setParent(b);
		e.layer = GameConstants.BULLET_EFFECT_LAYER;
		e.tint3 = t;
		if(p != null){
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}
		
		return e;
	}

	/** Callers' names for createShadow. */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createShadow(g, s, b, t, p); }
	/**
	 * The aliases reach only createShadow; the parented form is reached through createShadowAlt,
	 * as EffectFactories.Attached does.
	 */
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createShadow(g, s, b, t, p); }
	final public EffectActor build(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createShadow(g, s, b, t, p); }
}
