package com.symeto.SymeTo.style;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The directions a motion or cast is taken in (normal, alternate, ...) under the name the spell
 * scripts use; they are the AngleCache rotations.
 */
public final class Mode extends AngleCache {
    /** A cast or wander turned the other way (AngleCache.ALTERNATE). */
    public static final Rotation alternate = ALTERNATE;

    private Mode() {}
}
