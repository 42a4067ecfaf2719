/*
 * Passes vector.a an x from inputHandler.nextFloat between -width/2 and width/2 and a y of 0;
 * width 10 gives bounds -5 and 5.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;

public final class HorizontalOffsetVector extends VectorSupplier {
    private GameScreen screen;
    private float width;

    public HorizontalOffsetVector(GameScreen screen, float width) {
        this.screen = screen;
        this.width = width;
    }

    @Override
    final void compute() {
        this.vector.a(this.screen.inputHandler.nextFloat(-this.width / 2.0F, this.width / 2.0F), 0.0F);
    }
}
