/*
 * Builds fade effects from the pooled actors of one ImagePool. Each is placed at the bullet's
 * world position on the bullet-effect layer with the given tint, and is not parented to the
 * bullet; every alias forwards unchanged to createFade.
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

public final class FadeFactory{
	
	private ImagePool host;

	FadeFactory(ImagePool h){
		this.host = h;
	}
	//淡入淡出, 在子弹位置生成
	final public EffectActor createFade(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){
		EffectActor e = host.obtain(g, s, g.loader.regions.fadeRegion);
		
		// The bullet position is set first so that it stays when p is null; a non-null p
		// overwrites it with the position resolved for p on this stage.
		e.setPositionFrom(b.worldPosition);
		e.layer = GameConstants.BULLET_EFFECT_LAYER;
		e.tint3 = t;
		if(p != null){
			e.setPositionFrom(e.spawnRegistry.positions.resolve(s, p));
		}
		return e;
	}

	/** Callers' names for createFade. */
	final public EffectActor create(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFade(g, s, b, t, p); }
	/**
	 * The aliases, playSoft included, differ only by name, and none of them plays p.
	 */
	final public EffectActor spawn(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFade(g, s, b, t, p); }
	final public EffectActor make(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFade(g, s, b, t, p); }
	final public EffectActor play(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFade(g, s, b, t, p); }
	final public EffectActor playSoft(GameScreen g, GameStage s, Bullet2 b, Color t, SoundPlayer p){ return createFade(g, s, b, t, p); }
}
