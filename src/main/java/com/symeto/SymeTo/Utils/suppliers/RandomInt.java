/*
 * Draws each value from the screen's inputHandler.nextInt, with bounds fixed at 0 and 30 by the
 * constructor, on every getValue call.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;

public final class RandomInt extends IntSupplier {
    private GameScreen screen;
    private final int min;
    private final int max;

    public RandomInt(GameScreen screen) {
        this.screen = screen;
        this.min = 0;
        this.max = 30;
    }

    @Override
    final void compute() {
        this.value = this.screen.inputHandler.nextInt(this.min, this.max);
    }
}
