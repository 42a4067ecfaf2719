package com.symeto.SymeTo.style;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The heading a speed change is taken along, under the name the teleporter's shots use: a speed
 * change along the shot's own heading takes 90, as in AngleCache.
 */
public final class SpeedMode {
    public static final Rotation DEFAULT = AngleCache.ANGLE_90;

    private SpeedMode() {}
}
