package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.graphics.Color;

/**
 * The colours the pattern2 stage and its boss read by look: the boss glow and the stage backdrop.
 */
public final class Visuals {
    public static final Color glow = Colors.glow;

    /**
     * The stage backdrop tint.
     */
    public static final class Backdrop {
        public static final Color standard = Colors.backdrop;
    }
}
