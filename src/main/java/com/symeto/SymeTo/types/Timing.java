package com.symeto.SymeTo.types;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;

/**
 * Rotations under the names the pattern6 spells pass them by: FRAMES for speed tweens along the
 * default heading (90, as AngleCache gives such motions), SECONDS for the timed cast (270, as
 * AngleCache gives casts).
 */
public final class Timing {
    public static final Rotation FRAMES = AngleCache.ANGLE_90;
    public static final Rotation SECONDS = AngleCache.ANGLE_270;
}
