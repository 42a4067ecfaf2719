package com.symeto.SymeTo.marker;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.sound.Poolable;

/**
 * Pooled item. reset goes to the pool's release, and recycle goes to its free.
 */
public final class MarkerItem extends Vector2 implements ad.a_2, Poolable {
    private MarkerPool pool;

    public MarkerItem(MarkerPool pool) {
        this.pool = pool;
    }

    @Override
    public void reset() {
        pool.release(this);
    }

    public void recycle() {
        pool.free(this);
    }

    public void free() {
        pool.free(this);
    }

    @Override
    public void t_() {
        a = 0f;
        b = 0f;
    }

    /** set, setAngle and isZero under the names the bullets call (the library's are renamed). */
    public MarkerItem set(float x, float y) {
        a(x, y);
        return this;
    }

    public MarkerItem setAngle(float degrees) {
        e(degrees);
        return this;
    }

    public boolean h(float margin) {
        return isZero(margin);
    }

    /** Notes where p stands, before something moves it. */
    public final void apply(MarkerItem p) {
        a = p.a;
        b = p.b;
    }

    /** Puts p back where apply found it; this then holds how far it had moved. */
    public final void restore(MarkerItem p) {
        float dx = p.a - a;
        float dy = p.b - b;
        p.a = a;
        p.b = b;
        a = dx;
        b = dy;
    }

    /** How far the point had moved, as restore measured it. */
    public final float value() {
        return (float) Math.sqrt(a * a + b * b);
    }

    public final float getX() {
        return a;
    }

    public final float getY() {
        return b;
    }

    /** rotate and add under the names the pattern3 fairies call (the library's are renamed). */
    public MarkerItem rotate(float degrees) {
        f(degrees);
        return this;
    }

    public MarkerItem add(Vector2 v) {
        c(v);
        return this;
    }
}
