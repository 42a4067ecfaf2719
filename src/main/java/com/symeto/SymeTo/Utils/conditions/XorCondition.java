/*
 * Combines two conditions: true when exactly one passes, and ^ always evaluates both of them.
 */
package com.symeto.SymeTo.Utils.conditions;

public final class XorCondition implements Condition {
    private Condition first;
    private Condition second;

    public XorCondition(Condition first, Condition second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test() {
        return this.first.test() ^ this.second.test();
    }
}
