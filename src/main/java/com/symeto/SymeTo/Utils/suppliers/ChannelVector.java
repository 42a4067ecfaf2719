/*
 * On each getVector, hands generator.generate, called with the screen's inputHandler and false, to
 * vector.a, so each read runs the generator afresh.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.symeto.SymeTo.geometry.PointGenerator;
import com.symeto.GameScreen;

public final class ChannelVector extends VectorSupplier {
    private GameScreen screen;
    private PointGenerator generator;

    public ChannelVector(GameScreen screen, PointGenerator generator) {
        this.screen = screen;
        this.generator = generator;
    }

    @Override
    final void compute() {
        this.vector.a(this.generator.generate(this.screen.inputHandler, false));
    }
}
