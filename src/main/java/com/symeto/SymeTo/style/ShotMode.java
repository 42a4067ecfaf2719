package com.symeto.SymeTo.style;

import com.symeto.SymeTo.anchors.AngleCache;

/**
 * The shot directions (STRAIGHT, AIMED, ...) under the name the spell card scripts use; they are
 * the AngleCache rotations.
 */
public final class ShotMode extends AngleCache {
    private ShotMode() {}
}
