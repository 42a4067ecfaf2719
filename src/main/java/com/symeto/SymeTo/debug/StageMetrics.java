package com.symeto.SymeTo.debug;

/** Sizes the stages' timings were laid out for. */
public final class StageMetrics {
    private StageMetrics() {
    }

    /** The play field's design height (ViewportSize.designHeight): a taller field runs proportionally slower. */
    public static final float referenceSize = ViewportSize.designHeight;
}
