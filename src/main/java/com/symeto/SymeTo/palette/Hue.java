package com.symeto.SymeTo.palette;

import com.badlogic.gdx.graphics.Color;

/**
 * The few colour roles a boss paints its parts and shots with; each carries its colour.
 */
public enum Hue {
	MAIN(new Color(1f, 0.4f, 0.6f, 1f)),
	ALT(new Color(0.4f, 0.6f, 1f, 1f)),
	DARK(new Color(0.3f, 0.1f, 0.4f, 1f)),
	PALE(new Color(1f, 0.85f, 0.9f, 1f)),
	LIGHT(new Color(1f, 1f, 1f, 1f));

	public final Color color;

	Hue(Color color) {
		this.color = color;
	}
}
