package com.symeto.SymeTo.render;

/** How a sprite is blended with what is drawn under it. */
public enum RenderMode {
	/** Plain alpha blending. */
	NORMAL,
	/** Added onto what is under it, so it glows. */
	ADDITIVE
}
