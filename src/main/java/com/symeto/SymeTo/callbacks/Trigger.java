package com.symeto.SymeTo.callbacks;

/**
 * No-argument callback, a separate type from Task even though both have the same shape.
 */
public abstract class Trigger {
    public abstract void run();
}
