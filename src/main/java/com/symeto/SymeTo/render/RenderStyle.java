package com.symeto.SymeTo.render;

/** How a bullet's regions are laid out when it is drawn. */
public enum RenderStyle {
	/**
	 * A beam: the body region is stretched along the length and the end region is drawn at its
	 * tip (the lasers and the ring waves).
	 */
	BEAM
}
