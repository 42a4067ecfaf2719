package com.symeto.SymeTo.Utils.conditions;

/**
 * Passes while the wrapped flag (a BooleanState, ...) is down; re-tested on every call. The hero's
 * special condition: no new special while its orb burst (the raised flag) runs.
 */
public final class FlagCondition implements Condition {
    private final Condition flag;

    public FlagCondition(Condition flag) {
        this.flag = flag;
    }

    @Override
    public final boolean test() {
        return !flag.test();
    }
}
