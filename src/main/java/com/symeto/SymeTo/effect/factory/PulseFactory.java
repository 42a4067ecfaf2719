/*
 * Builds pulse effects that are children of a bullet. A pooled actor with the pulse region is
 * parented to the bullet, has its effects spawned, sits on the attached-effect layer and takes the
 * given tint; the five-argument form adds an optional reposition, and the aliases forward to one
 * form or the other.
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
 * 脉冲
 */
public final class PulseFactory{
	private final ImagePool host;

	PulseFactory(ImagePool h){
		host = h;
	}

	final public EffectActor createPulse(final GameScreen g, final GameStage s, final Bullet2 b, final Color c){
		EffectActor e = host.obtain(g, s, g.loader.regions.pulseRegion);

		// Unlike glow and fade, no position is taken from the bullet; the actor is made the
		// bullet's child instead.
		e.setParent(b);
		e.spawnEffects();

		e.layer = GameConstants.ATTACHED_EFFECT_LAYER;
		e.tint3 = c;

		return e;
	}

	/** Callers' names for createPulse. */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t){ return createPulse(g, s, b, t); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t){ return createPulse(g, s, b, t); }

	/** Callers pass a fifth argument too: as in the other factories, a non-null p replaces the position with the resolved one. */
	final public EffectActor createPulse(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		// A non-null p overrides the position after parenting with the location resolved for p on
		// this stage; null leaves the attached placement.
		EffectActor e = createPulse(g, s, b, t);
		if(p != null){
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}
		return e;
	}
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createPulse(g, s, b, t, p); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createPulse(g, s, b, t, p); }
	/**
	 * make, build, emit and continueWith are plain aliases and give the same result as create.
	 */
	final public EffectActor make(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createPulse(g, s, b, t, p); }
	final public EffectActor build(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createPulse(g, s, b, t, p); }
	final public EffectActor emit(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createPulse(g, s, b, t, p); }
	final public EffectActor continueWith(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createPulse(g, s, b, t, p); }
}
