/*
 * Pools MarkerItem points, each built by newObject2 with a back reference to this pool.
 * obtainMarker, create, obtain2 and the overridden obtain all return an item typed as MarkerItem.
 * obtainAt also calls a(x, y) on the item, and items come back through release, which
 * MarkerItem.reset calls.
 */
package com.symeto.SymeTo.marker;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public final class MarkerPool extends ObjectPool {
    public MarkerPool() {
        super(400000);
    }

    public MarkerItem obtainMarker() {
        return (MarkerItem) super.obtain();
    }

    public MarkerItem obtainAt(float x, float y) {
        MarkerItem instance = (MarkerItem) super.obtain();
        instance.a(x, y);
        return instance;
    }

    /** Callers' names for obtainMarker; release is what MarkerItem.reset calls, straight to freeItem. */
    public MarkerItem create() { return obtainMarker(); }
    public MarkerItem obtain2() { return obtainMarker(); }
    public void release(MarkerItem item) { freeItem(item); }

    @Override
    public Poolable newObject2() {
        return new MarkerItem(this);
    }

    @Override
    public MarkerItem obtain() {
        return (MarkerItem) super.obtain();
    }
}
