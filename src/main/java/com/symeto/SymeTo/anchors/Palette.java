package com.symeto.SymeTo.anchors;

/** The stage themes (style.Palette) under the package some stages import them from. */
public final class Palette extends com.symeto.SymeTo.style.Palette {

	private Palette() {}
}
