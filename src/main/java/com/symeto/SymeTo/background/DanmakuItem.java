package com.symeto.SymeTo.background;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.EffectQueue;
import com.symeto.SymeTo.debug.ViewportSize;
import com.symeto.GameScreen;

import java.util.Iterator;

public final class DanmakuItem {

	private GameScreen owner;
	public DanmakuActor layerA;
	public DanmakuActor layerB;
	public m atlas;
	public boolean active;
	public int mode;
	public float speed;
	public int lane;
	public int index;
	public ViewportSize layout;
	public Interpolation transform;
	public com.badlogic.gdx.graphics.Color tint;

	public DanmakuItem(GameScreen owner, m atlas, ViewportSize layout) {
		this.owner = owner;
		this.atlas = atlas;
		this.layout = layout;
		this.layerA = null;
		this.layerB = null;
		this.active = false;
		this.mode = 0;
		this.speed = 0f;
		this.lane = 0;
		this.index = 0;
		this.transform = null;
		this.tint = new com.badlogic.gdx.graphics.Color();
	}

	/**
	 * Replaces layerA. Each queued effect is added through copy() rather than as the queue's own
	 * instance.
	 */
	public final void createLayer(EffectQueue q, float scrollY) {
		this.layerA = new DanmakuActor(
				q.stage, q.duration, this.atlas, scrollY, this.layout
		);
		com.badlogic.gdx.utils.a_2<ActorItem> effects = q.effects;
		if (effects != null) {
			Iterator<ActorItem> it = effects.j();
			while (it.hasNext()) {
				this.layerA.addItem(it.next().copy());
			}
		}
	}

	/**
	 * createLayer must have run before this, because layerA is dereferenced for its scrollY.
	 */
	public final void start(
			EffectQueue q, int lane, Interpolation transform) {
		this.active = true;
		this.mode = Mode.STYLE_ONE;
		this.lane = lane;
		this.index = lane;
		this.transform = transform;
		// The current layer becomes layerB, and the new layerA starts at its scroll position so
		// the background continues without a jump.
		this.layerB = this.layerA;
		this.createLayer(q, this.layerB.scrollY);
	}

	/**
	 * Shows q's map at once in place of the one shown, from the shown one's scroll position so the
	 * background goes on without a jump (from the map's start where none was shown); null shows
	 * none.
	 */
	public final void show(EffectQueue q) {
		this.active = false;
		this.layerB = null;
		if (q == null) {
			this.layerA = null;
			return;
		}
		this.createLayer(q, this.layerA != null ? this.layerA.scrollY : 0f);
	}

	/**
	 * One frame on: both layers scroll by speed and their fades tick; a cross-fade begun by start
	 * moves a frame on, and once it is done the layer it replaced goes.
	 */
	public final void update() {
		if (this.layerA != null) {
			this.layerA.advance(this.speed);
		}
		if (this.layerB != null) {
			this.layerB.advance(this.speed);
		}
		if (this.active && --this.index <= 0) {
			this.active = false;
			this.layerB = null;
		}
	}

	/**
	 * Draws through camera, in tint, the layer being replaced and then the shown one over it,
	 * faded in by transform over lane frames while a cross-fade runs.
	 */
	public final void draw(com.badlogic.gdx.graphics.j camera) {
		if (this.layerB != null) {
			this.atlas.a(this.tint);
			this.layerB.a(camera);
			this.layerB.a();
		}
		if (this.layerA != null) {
			float alpha = this.active ? this.transform.apply(1f - (float) this.index / this.lane) : 1f;
			this.atlas.a(this.tint.J, this.tint.K, this.tint.L, this.tint.M * alpha);
			this.layerA.a(camera);
			this.layerA.a();
		}
		this.atlas.a(com.badlogic.gdx.graphics.Color.a);
	}

	public static final class Mode {

		public static final int STYLE_ONE = 1;
		public static final int STYLE_TWO = 2;
		private static final int[] VALUES = new int[]{STYLE_ONE, STYLE_TWO};

		/**
		 * Returns a clone so callers cannot alter VALUES.
		 */
		public static int[] values() {
			return VALUES.clone();
		}

		protected Mode() {
		}
	}
}
