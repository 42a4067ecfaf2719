package com.symeto.SymeTo.common;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.Colors;

/**
 * The tint the pattern3 enemies fade in from (setTransition(Transition.fadeIn, ...)), under the
 * name they import: white, as their sibling enemies' setColorAndFade(Colors.white, ...) has it.
 */
public final class Transition {
    public static final Color fadeIn = Colors.white;

    private Transition() {
    }
}
