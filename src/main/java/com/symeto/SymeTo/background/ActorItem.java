package com.symeto.SymeTo.background;

import com.badlogic.gdx.math.Interpolation;

/**
 * A fade on one layer of a tiled-map background: the layer with this id goes from alpha from to
 * alpha to over duration frames and back again (DanmakuActor ping-pongs it), eased by
 * interpolation.
 */
public final class ActorItem {
	public final int id;
	public final float duration;
	public final float from, to;
	public final Interpolation interpolation;
	/** Frames run so far. */
	public float elapsed;

	public ActorItem(int id, int duration, float from, float to, Interpolation interpolation) {
		this.id = id;
		this.duration = duration;
		this.from = from;
		this.to = to;
		this.interpolation = interpolation;
	}

	/** One frame on. */
	public void tick() {
		elapsed++;
	}

	/** The same fade, from its start. */
	public ActorItem copy() {
		return new ActorItem(id, (int) duration, from, to, interpolation);
	}
}
