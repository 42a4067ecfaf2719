package com.symeto.SymeTo.placement;

/** An edge of the play field. */
public enum Edge {
	BOTTOM
}
