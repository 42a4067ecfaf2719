package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.GameScreen;
import com.symeto.SymeTo.geometry.CircleGenerator;

public final class CircleOffset extends VectorSupplier {
    private GameScreen screen;
    private CircleGenerator circle;

    public CircleOffset(GameScreen screen, float radius) {
        this.screen = screen;
        this.circle = new CircleGenerator(radius);
    }

    /**
     * Draws a new point inside the circle around zero on every call, from the screen's input
     * handler.
     */
    @Override
    final void compute() {
        this.vector.a(this.circle.generate(this.screen.inputHandler, false));
    }
}
