package com.symeto.SymeTo.Utils;

public final class Cycler {
    private final int period;
    public int index = 0;
    public int total = 0;
    public int cycles = 0;

    public Cycler(int period) {
        this.period = period;
    }

    /**
     * index wraps to 0 every period calls, and cycles counts the wraps. With period 3, cycles
     * reaches 1 on the third call.
     */
    public final void advance() {
        this.index++;
        this.total++;
        this.index %= this.period;
        if (this.index == 0) {
            this.cycles++;
        }
        this.step = this.index;
        this.cycle = this.cycles;
    }

    public final boolean isEvenCycle() {
        return this.cycles % 2 == 0;
    }

    /**
     * Period 5 yields 0, 0.25, 0.5, 0.75, 1. Period 1 gives 0/0, which is NaN.
     */
    public final float progress() {
        return (float)this.index / (float)(this.period - 1);
    }

    public final float inverseProgress() {
        return 1.0F - (float)this.index / (float)(this.period - 1);
    }

    public final boolean isLast() {
        return this.index == this.period - 1;
    }

    /** isFirst under the name the spell cards call: a new cycle starts on this call. */
    public final boolean isCycleStart() {
        return isFirst();
    }

    /** index, under the name the spell cards read it by (advance keeps it in step). */
    public int step;

    /** isFirst, isLast and progress under the names the spell cards call. */
    public final boolean atStart() {
        return isFirst();
    }

    public final boolean atEnd() {
        return isLast();
    }

    public final float fraction() {
        return progress();
    }

    public final boolean isFirst() {
        return this.index == 0;
    }

    /** advance under the name the spells call. */
    public final void next() {
        advance();
    }

    /** cycles, under the name boss9's boss reads it by (advance keeps it in step). */
    public int cycle;

    /** True on odd cycles, so the flag flips each time the cycler wraps. */
    public final boolean isFlipped() {
        return !isEvenCycle();
    }

    /** The aimed shooters' name for a wrap point: true on the first call and every period calls after (index 0). */
    public final boolean isDue() { return this.index == 0; }

    /** The aimed shooters' name for advance, called after each shot. */
    public final void tick() { advance(); }
}
