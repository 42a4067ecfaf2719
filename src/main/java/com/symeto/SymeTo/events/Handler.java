package com.symeto.SymeTo.events;

/**
 * No-argument callback whose single method is run.
 */
public abstract class Handler {
    public abstract void run();
}
