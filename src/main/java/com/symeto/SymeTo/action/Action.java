package com.symeto.SymeTo.action;

/**
 * No-argument callback that HighlightButton holds as its callback.
 */
public abstract class Action {
    public abstract void run2();
}
