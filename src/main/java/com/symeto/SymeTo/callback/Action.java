package com.symeto.SymeTo.callback;

/**
 * No-argument callback that HighlightButton holds as its callback.
 */
public abstract class Action {
    public abstract void run2();
}
