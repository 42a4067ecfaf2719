/*
 * Collects ActorItem effects for a stage, together with a duration. The list is created on the
 * first addEffect, so effects stays null until then. reset lowers duration from 3 to 1.5 and
 * leaves the list alone.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.background.ActorItem;

public final class EffectQueue {
	public com.badlogic.gdx.maps.tiled.TiledMap stage;
	public float duration = 3;
	public com.badlogic.gdx.utils.a_2<ActorItem> effects;

	public EffectQueue(com.badlogic.gdx.maps.tiled.TiledMap stage) {
		this.stage = stage;
	}

	public final void addEffect(int type, int index, float x, float y, com.badlogic.gdx.math.Interpolation color) {
		if (effects == null) effects = new com.badlogic.gdx.utils.a_2<ActorItem>();
		effects.a(new ActorItem(type, index, x, y, color));
	}

	public final void reset() {
		duration = 1.5f;
	}
}
