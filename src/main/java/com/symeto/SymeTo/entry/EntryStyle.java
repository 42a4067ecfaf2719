package com.symeto.SymeTo.entry;

/** How a boss comes onto the field. */
public enum EntryStyle {
	/** Eases in from its start point to the entry point. */
	GLIDE
}
