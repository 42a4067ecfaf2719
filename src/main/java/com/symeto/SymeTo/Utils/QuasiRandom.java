package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Vector2;

/**
 * Evenly spread points in the unit square (a Halton sequence in bases 2 and 3): consecutive indices
 * fill the square without the clumps of plain random points.
 */
public final class QuasiRandom {
    private QuasiRandom() {
    }

    /** Sets point to the sequence's point number index + offset; both coordinates lie in [0, 1). */
    public static Vector2 fill(Vector2 point, int index, int offset) {
        int n = index + offset;
        point.a = radicalInverse(n, 2);
        point.b = radicalInverse(n, 3);
        return point;
    }

    /** n's digits in base, mirrored about the radix point. */
    private static float radicalInverse(int n, int base) {
        float result = 0f;
        float fraction = 1f / base;
        while (n > 0) {
            result += (n % base) * fraction;
            n /= base;
            fraction /= base;
        }
        return result;
    }
}
