package com.symeto.SymeTo.placement;

import com.symeto.SymeTo.direction.Easing;

/**
 * How a boss's hover comes in, as the easing code its entrance takes (the same place as
 * GlowShape.SOFT in the other bosses); vertical is the smooth one.
 */
public final class Axis {
	public static final int vertical = Easing.SMOOTH;

	private Axis() {
	}
}
