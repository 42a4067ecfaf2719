/*
 * getVector runs compute, then returns the vector field itself rather than a new Vector2.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.badlogic.gdx.math.Vector2;

public abstract class VectorSupplier {
    protected Vector2 vector = new Vector2(0.0F, 0.0F);

    public VectorSupplier() {
    }

    public final Vector2 getVector() {
        this.compute();
        return this.vector;
    }

    abstract void compute();
}
