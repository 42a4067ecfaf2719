/*
 * Combines two conditions: true when either passes, and || skips the second once the first passes.
 */
package com.symeto.SymeTo.Utils.conditions;

public final class OrCondition implements Condition {
    private Condition first;
    private Condition second;

    public OrCondition(Condition first, Condition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test() {
        return this.first.test() || this.second.test();
    }
}
