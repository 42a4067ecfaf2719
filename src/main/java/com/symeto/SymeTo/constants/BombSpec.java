package com.symeto.SymeTo.constants;

import com.badlogic.gdx.math.Vector2;

/**
 * A magic bomb's cast spec: origin is where the boss charges before it casts the bomb, scheme the
 * bomb type's colors the cast is drawn in.
 */
public final class BombSpec {
	public Vector2 origin = new Vector2();
	public com.symeto.SymeTo.anchors.ColorScheme scheme;

	/** The fixed specs; GATE is the bomb gate a boss spawns as its escort. */
	public static final class Presets {
		public static final BombSpec GATE = new BombSpec();

		private Presets() {}
	}
}
