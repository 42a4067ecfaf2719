/*
 * Pairs a set of regions keyed by Direction with an order number. compareTo compares only the
 * order numbers, so sorting entries puts them in ascending order and the regions play no part.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.direction.Direction;

import java.util.HashMap;

public final class AtlasEntry implements Comparable {
	private int order;
	public HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> regions;

	@Override
	public final int compareTo(Object arg) {
		AtlasEntry otherEntry = (AtlasEntry) arg;
		return Integer.valueOf(order).compareTo(otherEntry.order);
	}

	public AtlasEntry(int order, HashMap<Direction, com.badlogic.gdx.graphics.g2d.a_2<com.badlogic.gdx.graphics.g2d.o>> regions) {
		this.regions = regions;
		this.order = order;
	}
}
