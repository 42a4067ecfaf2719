package com.symeto.SymeTo.Utils.checks;

/**
 * A requirement tested live, as a composite condition holds them: the test of a
 * Utils.conditions.Condition (a BooleanState, an And/Or/Not combination, ...).
 */
public interface Requirement
{
    boolean test();
}
