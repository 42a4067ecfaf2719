package com.symeto.SymeTo.callback;

/**
 * No-argument callback whose single method is run4.
 */
public abstract class Handler {
    public abstract void run4();
}
