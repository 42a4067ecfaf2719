/*
 * Abstract contract for a condition that is advanced by update, queried with isMet and restarted
 * with reset.
 */
package com.symeto.SymeTo.conditions;

public abstract class Condition {
    public abstract void update();
    public abstract boolean isMet();
    public abstract void reset();
}
