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
 * 在子弹当前的位置生成, 给了p就改用p解析出的位置
 */
public final class TrailFactory{

	private ImagePool host;

	TrailFactory(ImagePool h){
		host = h;
	}

	final public EffectActor createTrail(final GameScreen g, final GameStage s, final Bullet2 b,
			final Color t, final SoundPlayer p){
		EffectActor e = host.obtain(g, s, g.loader.regions.trailRegion);

		// b is read even when p is given, so a bullet is always required.
		e.setPositionFrom(b.worldPosition);
		e.layer = GameConstants.BULLET_EFFECT_LAYER;
		e.tint3 = t;
		if(p != null){
			// When p is given, the resolved position replaces the bullet position set above.
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}

		return e;
	}

	/** Callers' names for createTrail. */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createTrail(g, s, b, t, p); }
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createTrail(g, s, b, t, p); }
	final public EffectActor attach(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createTrail(g, s, b, t, p); }
	/**
	 * The trail on the bullet as it goes (attachOffscreen): parented to it, as PulseFactory's effects,
	 * so it follows the bullet and is taken off with it; a given sound plays.
	 */
	final public EffectActor attachOffscreen(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		EffectActor e = createTrail(g, s, b, t, null);
		e.setPosition(0f, 0f);
		e.setParent(b);
		e.spawnEffects();
		if(p != null){
			p.play(s.sfxVolume);
		}
		return e;
	}
	final public EffectActor build(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createTrail(g, s, b, t, p); }
	final public EffectActor continueWith(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createTrail(g, s, b, t, p); }

	/** create with no sound player (the fish stage's ring shots): the trail on the bullet, which goes with it (attachOffscreen). */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t){ return attachOffscreen(g, s, b, t, null); }
}
