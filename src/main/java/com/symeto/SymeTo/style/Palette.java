package com.symeto.SymeTo.style;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.Colors;

/** Colours a stage is themed in. */
public class Palette {

	/** The tint of a stage's field, by the kind of stage. */
	public static final class Theme {
		/** The ring stages take the ring colour. */
		public static final Color RING = Colors.ring;
		/** A sequence of spell cards takes the spell tint. */
		public static final Color SEQUENCE = Colors.spellTint;
		/** A stage on the night background takes the dark slate. */
		public static final Color DARK = Colors.BlueGrays.slateDark;
	}
}
