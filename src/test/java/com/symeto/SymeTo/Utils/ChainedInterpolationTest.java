package com.symeto.SymeTo.Utils;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.math.Interpolation;

import org.junit.Test;

/** Runs the renamed libGDX Interpolation and Array through the game's chained interpolation. */
public class ChainedInterpolationTest {

    @Test
    public void feedsEachOutputIntoTheNextInOrder() {
        ChainedInterpolation chain = new ChainedInterpolation();
        // pow2 (Interpolation.d) at 0.25 gives (0.5^2)/2 = 0.125; pow2Out (f) at 0.125 then gives
        // 1 - 0.875^2 = 0.234375.
        chain.add(Interpolation.d);
        chain.add(Interpolation.f);
        assertEquals(0.125f, Interpolation.d.apply(0.25f), 1e-6f);
        assertEquals(0.234375f, chain.apply(0.25f), 1e-6f);
    }

    @Test
    public void withNothingAddedReturnsTheInput() {
        assertEquals(0.4f, new ChainedInterpolation().apply(0.4f), 0f);
        // linear (Interpolation.a) between two values
        assertEquals(15f, Interpolation.a.apply(10f, 20f, 0.5f), 0f);
    }
}
