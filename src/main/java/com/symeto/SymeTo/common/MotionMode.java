package com.symeto.SymeTo.common;

import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The headings the speed tweens take (ABSOLUTE, RELATIVE), under the name the pattern3 enemies
 * import: they are AngleCache's.
 */
public final class MotionMode extends AngleCache {
    private MotionMode() {
    }
}
