package com.symeto.SymeTo.anchors;

/** How a move's target point is read (the bullet moves take it beside the point): as given. */
public final class AnchorMode {
	public static final int DEFAULT = 0;

	private AnchorMode() {}
}
