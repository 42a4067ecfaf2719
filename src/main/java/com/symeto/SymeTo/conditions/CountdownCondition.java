/*
 * Condition that becomes met after a given number of update calls following reset. It starts with
 * nothing remaining, so it reads as met until the first reset.
 */
package com.symeto.SymeTo.conditions;

public final class CountdownCondition extends Condition {
    private int initialCount;
    private int remaining;

    public CountdownCondition(int time) {
        this.initialCount = time;
        this.remaining = 0;
    }

    @Override
    public void update() {
        if (remaining > 0) {
            remaining--;
        }
    }

    @Override
    public boolean isMet() {
        return remaining <= 0;
    }

    @Override
    public void reset() {
        // With time 3, a reset followed by three updates brings remaining to 0 and isMet turns
        // true.
        remaining = initialCount;
    }
}
