package com.symeto.SymeTo.Utils.conditions;

public final class NotCondition implements Condition {
    private Condition inner;

    public NotCondition(Condition inner) {
        this.inner = inner;
    }

    /**
     * Inverts the wrapped result, which is re-tested on every call.
     */
    @Override
    public final boolean test() {
        return !this.inner.test();
    }

    /** test under the name the spell cards ask by. */
    public final boolean isMet() {
        return test();
    }
}
