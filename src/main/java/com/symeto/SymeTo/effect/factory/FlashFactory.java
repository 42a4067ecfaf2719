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

	/** Callers pass a fifth argument too: as in the other factories, a non-null p replaces the position with the resolved one. */
	final public EffectActor createFlash(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		EffectActor e = createFlash(g, s, b, t);
		if(p != null){
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}
		return e;
	}
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	final public EffectActor play(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	final public EffectActor obtain(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	final public EffectActor emit(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	final public EffectActor spawnFollowing(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	final public EffectActor attach(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFlash(g, s, b, t, p); }
	/** The fading variant, built by the fade factory of the same pool. */
	final public EffectActor spawnFading(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return host.helper.fade.createFade(g, s, b, t, p); }
	/** A trail on the bullet instead of an attached flash (the trail factory's attachOffscreen): it goes with the bullet. */
	final public EffectActor attachTrail(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return host.helper.trail.attachOffscreen(g, s, b, t, p); }
	/** Without a bullet to attach to, a plain effect is built by the plain factory of the same pool. */
	final public EffectActor create(GameScreen g, GameStage s){ return host.helper.plain.createPlain(g, s); }
}
