package com.symeto.SymeTo.placement;

/** How dropped items are laid out around the enemy. */
public enum Spread {
	RING
}
