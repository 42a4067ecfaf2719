package com.symeto.SymeTo.Utils;

/**
 * A flag that holds a sequence (addAction(latch) waits on it as a condition) until it is released
 * (actions.latches.release(latch)).
 */
public class Latch extends BooleanState {
    public Latch(boolean released) {
        super(released);
    }
}
