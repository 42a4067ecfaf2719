package com.symeto.SymeTo.direction;

/** The side a boss comes onto the field from. */
public enum EntryMode {
	/** Drops in from above the field. */
	FROM_ABOVE
}
