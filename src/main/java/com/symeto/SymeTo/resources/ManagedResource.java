package com.symeto.SymeTo.resources;

/**
 * A resource owned by one screen. GameScreen keeps these in its current resource list and, once
 * the list has been swapped out, calls release() and then dispose() on each one that is not
 * retained.
 */
public abstract class ManagedResource {
    /**
     * A retained resource outlives the list it is in: it is dropped from the list without being
     * released or disposed.
     */
    public boolean retained = false;

    public abstract void release();

    public abstract void dispose();
}
