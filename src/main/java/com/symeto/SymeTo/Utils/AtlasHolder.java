package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.direction.Direction;

import java.util.HashMap;

public final class AtlasHolder {
	public boolean loaded = false;
	public AtlasList atlas;
	public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> regionMap;
	public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.graphics.g2d.o> textures;
	/** The idle animation: the holder's own directional animations, as the bosses stand. */
	public final AtlasHolder idle = this;
	/** The bottom layer's directional animations (the bomb thrower's bomb is drawn with them); regionMap. */
	public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> bottom;

	/**
	 * Leaves loaded false and atlas null.
	 */
	public AtlasHolder(HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> regionMap) {
		this.regionMap = this.bottom = regionMap;
	}

	/**
	 * Only this constructor sets loaded and atlas. regionMap is taken from entries.a(0).
	 */
	public AtlasHolder(AtlasList atlas) {
		loaded = true;
		this.atlas = atlas;
		this.regionMap = this.bottom = atlas.entries.a(0).regions;
	}
}
