/*
 * Passes vector.a (0, amplitude) on calls where counter mod period equals phase, else (0, 0).
 * counter rises on every call, so with phase 0 the calls go amplitude, zero, amplitude.
 */
package com.symeto.SymeTo.Utils.suppliers;

public final class AlternatingVector extends VectorSupplier {
    private int counter = 0;
    private int period = 2;
    private int phase;
    private float base;
    private float amplitude;

    public AlternatingVector(int phase, float amplitude) {
        this.phase = phase;
        this.base = 0.0F;
        this.amplitude = amplitude;
    }

    @Override
    final void compute() {
        if (this.counter % this.period == this.phase) {
            this.vector.a(0.0F, this.amplitude);
        } else {
            this.vector.a(0.0F, 0.0F);
        }

        ++this.counter;
    }
}
