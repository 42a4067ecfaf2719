package com.symeto.SymeTo.sound.color;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;

/**
 * Pooled color that remembers the ColorPool it belongs to.
 */
public final class PooledColor extends Color implements ad.a_2, Poolable {
    private ColorPool pool;

    public PooledColor(ColorPool pool) {
        this.pool = pool;
    }

    /**
     * reset gives the color back to its pool instead of clearing it here.
     */
    // The pool clears this object through Poolable, named t_ in the renamed library.
    public void t_() {
        onReset();
    }

    @Override
    public final void reset() {
        this.pool.freeItem(this);
    }

    /**
     * Zeroes all four components; ColorPool.obtain2 sets them back to 1.0f before returning the
     * color.
     */
    @Override
    public final void onReset() {
        this.J = 0.0f;
        this.K = 0.0f;
        this.L = 0.0f;
        this.M = 0.0f;
    }

    /** Copies the components of color (Color.set). */
    public final void setColor(Color color) {
        this.a(color);
    }

    /** Sets the four components (Color.set). */
    public final void setComponents(float r, float g, float b, float a) {
        this.a(r, g, b, a);
    }
}
