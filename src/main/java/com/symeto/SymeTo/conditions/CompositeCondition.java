/*
 * Combines requirements into one Condition that is met only when each added requirement passes at
 * the moment isMet is called. Both addCondition overloads and add store a Requirement, and isMet
 * tests them one at a time, stopping at the first failure. With nothing added, isMet returns true.
 */
package com.symeto.SymeTo.conditions;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.checks.Requirement;

import java.util.Iterator;

public final class CompositeCondition extends Condition {
    private final a_2<Requirement> conditions = new a_2<>();

    public void addCondition(Requirement condition) {
        conditions.a(condition);
    }

    /** Adds a state-like condition (a BooleanState, ...), tested live like the others. */
    public void addCondition(com.symeto.SymeTo.Utils.conditions.Condition condition) {
        // The method reference calls condition.test on every check, so the wrapped object's
        // current state decides each result.
        addCondition((Requirement) condition::test);
    }

    /** addCondition under the name the ships' fire conditions call. */
    public void add(com.symeto.SymeTo.Utils.conditions.Condition condition) {
        addCondition(condition);
    }

    @Override
    public boolean isMet() {
        Iterator<Requirement> it = conditions.j();
        while (it.hasNext()) {
            if (!it.next().test()) {
                return false;
            }
        }
        return true;
    }

    @Override public void update() {}
    @Override public void reset() {}
}
