/*
 * Abstract no-argument callback; each subclass supplies the body of run.
 */
package com.symeto.SymeTo.callback;

public abstract class Task {
    public abstract void run();
}
