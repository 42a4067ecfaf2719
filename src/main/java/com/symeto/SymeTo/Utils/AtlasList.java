package com.symeto.SymeTo.Utils;

/**
 * Holds AtlasEntry items, and entries starts empty on construction.
 */
public final class AtlasList {
	public com.badlogic.gdx.utils.a_2<AtlasEntry> entries;
	/** entries, under the name the character sprites read it by. */
	public com.badlogic.gdx.utils.a_2<AtlasEntry> regions;
	
	public AtlasList() {
		entries = new com.badlogic.gdx.utils.a_2<AtlasEntry>();
		regions = entries;
	}

	public final void add(AtlasEntry e) {
		entries.a(e);
	}
}
