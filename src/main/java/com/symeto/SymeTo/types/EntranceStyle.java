package com.symeto.SymeTo.types;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.anchors.Colors;

/**
 * The colour the pattern6 spells hand to their hit flash on setup (setEntrance(DEFAULT,
 * interpolation) stands where the other enemies call addHitFlash(Colors.white, interpolation)).
 */
public final class EntranceStyle {
    public static final Color DEFAULT = Colors.white;
    /** The pattern5 shooters' fade-in entrance (appear(FADE, interpolation)): the same white flash. */
    public static final Color FADE = Colors.white;
}
