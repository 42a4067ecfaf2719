package com.symeto.SymeTo.style;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.Colors;

/** Tints the stages and their enemies take. */
public final class Tint {
    /** The tint an enemy fades in from as it comes on: white, as the other shooters' setTint. */
    public static final Color FLASH = Colors.white;

    /** The tint of a stage's background. */
    public static final class Background {
        /** The light slate most stages take. */
        public static final Color DEFAULT = Colors.BlueGrays.slateLight;

        private Background() {}
    }

    /** The tint of a stage's backdrop. */
    public static final class Backdrop {
        /** A night stage takes the dark slate. */
        public static final Color NIGHT = Colors.BlueGrays.slateDark;

        private Backdrop() {}
    }

    private Tint() {}
}
