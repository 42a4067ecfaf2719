package com.symeto.SymeTo.types;

import com.symeto.SymeTo.direction.Easing;

/** How a boss's glow comes in, as the easing code its entrance takes (SOFT is the smooth one). */
public final class GlowShape {
    public static final int SOFT = Easing.SMOOTH;

    private GlowShape() {}
}
