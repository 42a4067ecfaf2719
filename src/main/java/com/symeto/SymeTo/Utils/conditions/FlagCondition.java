package com.symeto.SymeTo.Utils.conditions;

/** Passes while the wrapped flag (a BooleanState, ...) is raised; re-tested on every call. */
public final class FlagCondition implements Condition {
    private final Condition flag;

    public FlagCondition(Condition flag) {
        this.flag = flag;
    }

    @Override
    public final boolean test() {
        return flag.test();
    }
}
