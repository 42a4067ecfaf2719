/*
 * Mutable int holder, so one value can be shared and changed through a single reference.
 */
package com.symeto.SymeTo.Utils;

public final class Tier {
	public int value;
	
	public Tier(int v) {
		value = v;
	}
}
