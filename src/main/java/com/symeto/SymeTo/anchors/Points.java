package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.math.Vector2;

/**
 * The two points SpellcardBoss's tower shots fly to before they accelerate on: primary for the
 * first upgrade, secondary from the second on. They sit either side of the arena's centre, on
 * its middle line (the values are a plain choice; no caller fixes them).
 */
public final class Points {
	public static final Vector2 primary = new Vector2(-100f, 0f);
	public static final Vector2 secondary = new Vector2(100f, 0f);

	private Points() {
	}
}
