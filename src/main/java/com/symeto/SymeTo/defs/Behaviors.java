package com.symeto.SymeTo.defs;

import com.symeto.SymeTo.movement.Mover;

/** Shared behaviours a stage applies to its enemies. */
public final class Behaviors {

	/** Ways of moving. */
	public static final class Movement {
		/** Hovering in place. */
		public static final Mover hover = new Mover();
	}
}
