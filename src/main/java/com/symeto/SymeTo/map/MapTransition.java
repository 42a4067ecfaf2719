package com.symeto.SymeTo.map;

import com.symeto.SymeTo.Utils.EffectQueue;

/**
 * The stage's tiled-map background while one map scrolls in over another: the map shown now, the
 * one it replaces (disposed when the next transition starts) and how far the scroll has to go.
 */
public final class MapTransition {

	public enum Phase {
		IDLE, SCROLLING
	}

	/** The size of the maps, in field units. */
	public static final class Config {
		public float mapHeight;
	}

	public final Config config = new Config();
	public boolean transitioning;
	public Phase phase = Phase.IDLE;
	/** Distance the new map still scrolls before it has taken the old one's place. */
	public float remaining;
	public com.badlogic.gdx.maps.tiled.TiledMap currentMap, previousMap;
	/** The effects shown on the current map, and where it lies below the old one. */
	public EffectQueue currentEffect;
	public float offset;

	/** Makes effect's map the current map, offset from the old one by offset. */
	public void load(EffectQueue effect, float offset) {
		currentEffect = effect;
		currentMap = effect.stage;
		this.offset = offset;
	}
}
