/*
 * Steps through five points between from and to on a period-5 Cycler. Progress is index / 4 and is
 * read before advance, so calls use 0, 0.25, 0.5, 0.75 and 1, then start again from 0.
 */
package com.symeto.SymeTo.Utils.suppliers;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;

public final class CyclingLerp extends FloatSupplier {
    private final Interpolation interpolation;
    private final Cycler cycler;
    private final float from;
    private final float to;

    public CyclingLerp(float from, float to, Interpolation interpolation) {
        this.from = from;
        this.to = to;
        this.interpolation = interpolation;
        this.cycler = new Cycler(5);
    }

    @Override
    final void compute() {
        this.value = this.interpolation.apply(this.from, this.to, this.cycler.progress());
        this.cycler.advance();
    }
}
