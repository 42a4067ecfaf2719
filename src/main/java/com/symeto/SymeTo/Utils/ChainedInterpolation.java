/*
 * Composes interpolations: apply passes x through each added interpolation in iteration order,
 * each output becoming the next input; with none added, x comes back unchanged.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

public final class ChainedInterpolation extends Interpolation {
    private final a_2<Interpolation> interpolations = new a_2<>();

    public final void add(Interpolation interpolation) {
        this.interpolations.a(interpolation);
    }

    @Override
    public final float apply(float x) {
        Iterator iterator = this.interpolations.j();
        while (iterator.hasNext()) {
            x = ((Interpolation) iterator.next()).apply(x);
        }

        return x;
    }
}
