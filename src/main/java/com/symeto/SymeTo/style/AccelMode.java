package com.symeto.SymeTo.style;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The heading a shot speeds up along, under the name the burst spells use: a speed change along
 * the shot's own heading takes 90, as in AngleCache.
 */
public final class AccelMode extends AngleCache {
    public static final Rotation LINEAR = ANGLE_90;

    private AccelMode() {}
}
