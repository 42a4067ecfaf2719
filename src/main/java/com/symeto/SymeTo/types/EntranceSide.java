package com.symeto.SymeTo.types;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.Colors;

/**
 * The colour the boss spells hand to their hit flash as they enter (enterFrom(TOP, interpolation)
 * stands where the other enemies call addHitFlash(Colors.white, interpolation)).
 */
public final class EntranceSide {
    public static final Color TOP = Colors.white;
}
