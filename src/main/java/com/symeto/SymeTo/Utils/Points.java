package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.geometry.RectGenerator;

/** Point and offset patterns that content lays its shots and minions out by. */
public final class Points {

	private Points() {
	}

	/**
	 * A triangle wave over the index i: it climbs from 0 by step per index to its peak at
	 * halfPeriod, then falls back, and repeats. With centered the wave is shifted to run from
	 * -peak / 2 to peak / 2; with mirrored it is turned upside down.
	 */
	public static float wave(int i, int step, int halfPeriod, boolean mirrored, boolean centered) {
		if (halfPeriod <= 0) {
			return 0f;
		}
		int period = halfPeriod * 2;
		int phase = ((i % period) + period) % period;
		float peak = (float) step * halfPeriod;
		float value = (phase <= halfPeriod ? phase : period - phase) * (float) step;
		if (centered) {
			value -= peak / 2f;
		}
		return mirrored ? -value : value;
	}

	/**
	 * Puts into out the i-th point of a scatter inside area. The same seed and index always give
	 * the same point, so a volley drawn with one seed is spread but repeatable.
	 */
	public static Vector2 scatter(RectGenerator area, Vector2 out, int i, int seed) {
		long mixed = (seed * 31L + i) * 0x9E3779B97F4A7C15L;
		java.util.Random random = new java.util.Random(mixed ^ (mixed >>> 29));
		out.a(area.minX + random.nextFloat() * (area.maxX - area.minX),
				area.minY + random.nextFloat() * (area.maxY - area.minY));
		return out;
	}
}
