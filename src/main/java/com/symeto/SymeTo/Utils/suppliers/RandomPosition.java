package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;

public final class RandomPosition extends VectorSupplier {
    private GameScreen screen;
    private float size;

    public RandomPosition(GameScreen screen, float size) {
        this.screen = screen;
        this.size = size;
    }

    @Override
    final void compute() {
        // A random point in the size by size square centred on the emitter's origin.
        float half = this.size / 2.0F;
        this.vector.a(this.screen.inputHandler.nextFloat(-half, half), this.screen.inputHandler.nextFloat(-half, half));
    }
}
