/*
 * Builds glow effects at a bullet's current world position on the bullet-effect layer, with the
 * given tint and no parent. The four-argument createGlow does the work; the five-argument form
 * calls it and then may move the effect, and each alias feeds one of the two.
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

/**
 * 在子弹位置生成，发光，附加颜色
 */
public final class GlowFactory{

	private final ImagePool host;

	GlowFactory(ImagePool h){
		host = h;
	}

	final public EffectActor createGlow(final GameScreen g, final GameStage s, final Bullet2 b, final Color t){
		EffectActor e = host.obtain(g, s, g.loader.regions.glowRegion);
		// There is no setParent call here, unlike the pulse factory, so the position is taken from
		// the bullet but the actor is not its child.
		e.setPositionFrom(b.worldPosition);
		e.layer = GameConstants.BULLET_EFFECT_LAYER;
		e.tint3 = t;
		return e;
	}

	/** Callers' names for createGlow. */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t){ return createGlow(g, s, b, t); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t){ return createGlow(g, s, b, t); }

	/** Callers pass a fifth argument too: as in the other factories, a non-null p replaces the position with the resolved one. */
	final public EffectActor createGlow(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		// The glow is built at the bullet first, so a null p keeps that position; a non-null p
		// replaces it with the resolved one.
		EffectActor e = createGlow(g, s, b, t);
		if(p != null){
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}
		return e;
	}
	/**
	 * create, spawn, attach, build and emit all take the same five-argument path and pass p
	 * through.
	 */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createGlow(g, s, b, t, p); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createGlow(g, s, b, t, p); }
	final public EffectActor attach(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createGlow(g, s, b, t, p); }
	final public EffectActor build(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createGlow(g, s, b, t, p); }
	final public EffectActor emit(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createGlow(g, s, b, t, p); }

	/** attach with no sound player: the glow stays on the bullet's position. */
	final public EffectActor attach(GameScreen g, GameStage s, Bullet2 b, Color t){ return createGlow(g, s, b, t, null); }
}
