/*
 * Draws each value from the screen's inputHandler.nextFloat with the fixed min and max, on every
 * getValue call.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;

public final class RandomFloat extends FloatSupplier {
    private GameScreen screen;
    private final float min;
    private final float max;

    public RandomFloat(GameScreen screen, float min, float max) {
        this.screen = screen;
        this.min = min;
        this.max = max;
    }

    @Override
    final void compute() {
        this.value = this.screen.inputHandler.nextFloat(this.min, this.max);
    }
}
