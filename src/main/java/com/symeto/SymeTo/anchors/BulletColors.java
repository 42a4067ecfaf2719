package com.symeto.SymeTo.anchors;

import com.badlogic.gdx.graphics.Color;

/**
 * The bullet role colours of Colors under the names the time-freezer's shots use: its beam and
 * spiral shots take the laser colour, the side shots the plain shot colour, the centre shots the
 * accent and the ring shots the ring colour. These are the shared instances, not copies.
 */
public final class BulletColors {
    public static final Color BEAM = Colors.laser;
    public static final Color SIDE = Colors.SHOT;
    public static final Color CENTER = Colors.accent;
    public static final Color RING = Colors.ring;

    private BulletColors() {}

    /** The plain colours under the names the patterns/aimed spell's lasers and hit sparks use. */
    public static final Color cyan = Colors.cyan;
    public static final Color green = Colors.green;
    public static final Color lightGreen = Colors.lightGreen;
    public static final Color magenta = Colors.magenta;
}
