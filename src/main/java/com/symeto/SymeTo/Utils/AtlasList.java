package com.symeto.SymeTo.Utils;

/**
 * Holds AtlasEntry items, and entries starts empty on construction.
 */
public final class AtlasList {
	public com.badlogic.gdx.utils.a_2<AtlasEntry> entries;
	
	public AtlasList() {
		entries = new com.badlogic.gdx.utils.a_2<AtlasEntry>();
	}

	public final void add(AtlasEntry e) {
		entries.a(e);
	}
}
