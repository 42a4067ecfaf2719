package com.symeto.SymeTo.anim;

import com.symeto.SymeTo.direction.Easing;

/** The easing of a pulsing entrance (the boss's entry step takes it as its easing argument). */
public final class Pulse {
    public static final int SMOOTH = Easing.SMOOTH;

    private Pulse() {}
}
