package com.symeto.SymeTo.constants;

import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The headings the patterns/aimed lasers' speed changes take (DEFAULT), under the name that folder
 * imports; they are the AngleCache rotations.
 */
public final class SpeedModes extends AngleCache {
    private SpeedModes() {}
}
