/*
 * Passes vector.a an x of 0 and a y from inputHandler.nextFloat between -height/2 and height/2;
 * height 8 gives bounds -4 and 4.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;

public final class VerticalOffsetVector extends VectorSupplier {
    private GameScreen screen;
    private float height;

    public VerticalOffsetVector(GameScreen screen, float height) {
        this.screen = screen;
        this.height = height;
    }

    @Override
    final void compute() {
        this.vector.a(0.0F, this.screen.inputHandler.nextFloat(-this.height / 2.0F, this.height / 2.0F));
    }
}
