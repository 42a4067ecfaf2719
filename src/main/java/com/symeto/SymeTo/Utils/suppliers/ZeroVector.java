/*
 * Passes (0, 0) to vector.a on every getVector call.
 */
package com.symeto.SymeTo.Utils.suppliers;

public final class ZeroVector extends VectorSupplier {
    public ZeroVector() {
    }

    @Override
    final void compute() {
        this.vector.a(0.0F, 0.0F);
    }
}
