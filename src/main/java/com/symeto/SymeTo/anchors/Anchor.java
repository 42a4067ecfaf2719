package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.graphics.Color;

/**
 * The hit-flash colour the spell enemies set up with (setColorRgba(Anchor.CENTER, ...)), where the
 * other enemies pass Colors.white.
 */
public final class Anchor {
    public static final Color CENTER = Colors.white;

    private Anchor() {
    }
}
