package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Interpolation;

/** Easing curves under the names the spells give them. */
public final class Curves {
	/** A soft ease in and out (sine). */
	public static final Interpolation soft = Interpolation.t;

	private Curves() {}
}
