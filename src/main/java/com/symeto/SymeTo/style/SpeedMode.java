package com.symeto.SymeTo.style;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The heading a speed change is taken along, under the name the teleporter's shots use: a speed
 * change along the shot's own heading takes 90, as in AngleCache.
 */
public final class SpeedMode {
    public static final Rotation DEFAULT = AngleCache.ANGLE_90;
    /** A speed change along the shot's own heading (90), as AngleCache.ABSOLUTE. */
    public static final Rotation ABSOLUTE = AngleCache.ABSOLUTE;
    /** The heading a cast's stops are scheduled along (270), as a boss cast or charge takes it. */
    public static final Rotation RELATIVE = AngleCache.ANGLE_270;

    private SpeedMode() {}
}
