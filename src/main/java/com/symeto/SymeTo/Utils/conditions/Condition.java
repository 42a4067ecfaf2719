/*
 * A yes/no check that callers run by calling test.
 */
package com.symeto.SymeTo.Utils.conditions;

public interface Condition {
    boolean test();
}
