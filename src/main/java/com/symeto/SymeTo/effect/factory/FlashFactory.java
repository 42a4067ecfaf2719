package com.symeto.SymeTo.effect.factory;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ImagePool;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.view.effect.EffectActor;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

/**
 * 闪光
 */
public final class FlashFactory{
	private final ImagePool host;

	FlashFactory(final ImagePool h){
		host = h;
	}

	final public EffectActor createFlash(final GameScreen g, final GameStage s, final Bullet2 b, final Color c){
		final EffectActor e = host.obtain(g, s, g.loader.regions.flashRegion);
		// Same steps as PulseFactory, but with the flash region.
		e.setParent(b);
		e.spawnEffects();
		e.layer = GameConstants.ATTACHED_EFFECT_LAYER;
		e.tint3 = c;
		return e;
	}

	/** Callers' names for createFlash. */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t){ return createFlash(g, s, b, t); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t){ return createFlash(g, s, b, t); }
}
