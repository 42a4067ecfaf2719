package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.geometry.RectGenerator;

/**
 * Picks points in a rectangle from a seed and an index: the same seed and index always give the same
 * point, and each index of one seed gives a new one.
 */
public final class PointPicker {

    private PointPicker() {}

    /** Sets out to the index-th point of seed's sequence inside grid (a rectangle of the field). */
    public static void pick(RectGenerator grid, Vector2 out, int index, int seed) {
        java.util.Random random = new java.util.Random(mix(seed * 31L + index));
        out.a(grid.minX + random.nextFloat() * (grid.maxX - grid.minX),
                grid.minY + random.nextFloat() * (grid.maxY - grid.minY));
    }

    /** Spreads the bits of a seed so that nearby seeds give unrelated sequences. */
    private static long mix(long z) {
        z = (z ^ (z >>> 33)) * 0xff51afd7ed558ccdL;
        z = (z ^ (z >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return z ^ (z >>> 33);
    }
}
