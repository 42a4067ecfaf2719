package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;

public final class RandomSpread extends VectorSupplier {
    private GameScreen screen;
    private float spread;

    public RandomSpread(GameScreen screen, float spread) {
        this.screen = screen;
        this.spread = spread;
    }

    @Override
    final void compute() {
        // Both axes are centred on zero, so spread 50 spans -25 to 25 on each.
        float half = this.spread / 2.0F;
        this.vector.a(this.screen.inputHandler.nextFloat(-half, half), this.screen.inputHandler.nextFloat(-half, half));
    }
}
