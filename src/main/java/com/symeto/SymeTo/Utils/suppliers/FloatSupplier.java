package com.symeto.SymeTo.Utils.suppliers;

public abstract class FloatSupplier {
    protected float value = 0.0F;

    public FloatSupplier() {
    }

    /**
     * Recomputes on every call, overwriting the stored value.
     */
    public final float getValue() {
        this.compute();
        return this.value;
    }

    /** getValue under the name the spec factory uses: a fresh value on every call. */
    public final float sample() {
        return getValue();
    }

    abstract void compute();
}
