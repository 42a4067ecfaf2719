package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Vector2;

/** Distances between two points, for the range checks of shots and lasers. */
public final class VectorUtils {

    private VectorUtils() {
    }

    /** The squared distance between a and b; compare it with a squared radius. */
    public static float distanceSquared(Vector2 a, Vector2 b) {
        final float dx = b.a - a.a;
        final float dy = b.b - a.b;
        return dx * dx + dy * dy;
    }

    /** The distance between a and b. */
    public static float distance(Vector2 a, Vector2 b) {
        return (float) Math.sqrt(distanceSquared(a, b));
    }
}
