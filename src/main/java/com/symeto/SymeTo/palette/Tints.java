package com.symeto.SymeTo.palette;

import com.badlogic.gdx.graphics.Color;

/** Tints laid over an entity's sprite. */
public final class Tints {

	/** No tint: the sprite's own colours. */
	public static final Color NEUTRAL = new Color(1f, 1f, 1f, 1f);

	private Tints() {
	}

	/** The scheme the patterns/aimed spell's entry ring and hit bursts take: ColorScheme.PRIMARY. */
	public static final com.symeto.SymeTo.anchors.ColorScheme primary = com.symeto.SymeTo.anchors.ColorScheme.PRIMARY;
}
