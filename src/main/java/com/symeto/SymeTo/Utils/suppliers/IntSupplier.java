/*
 * getValue runs compute before each read, so every call stores and returns a recomputed value.
 */
package com.symeto.SymeTo.Utils.suppliers;

public abstract class IntSupplier {
    protected int value = 0;

    public IntSupplier() {
    }

    public final int getValue() {
        this.compute();
        return this.value;
    }

    abstract void compute();
}
