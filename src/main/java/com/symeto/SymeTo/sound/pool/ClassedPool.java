package com.symeto.SymeTo.sound.pool;

import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

/**
 * Pools PooledItem objects, naming itself after the element type.
 */
public final class ClassedPool<T> extends ObjectPool {
    public ClassedPool(int size, Class<T> type) {
        super(size);
        // The pool name is the type's simple name, so two pools of one type share a name.
        this.name = type.getSimpleName();
    }

    @Override
    public final Poolable newObject2() {
        PooledItem<T> item = new PooledItem(this);
        // Each item is activated once, when first created, before it is returned.
        item.activate();
        return item;
    }

    /** The pool's items are its own PooledItems, so callers get them typed. */
    @Override
    public final PooledItem<T> obtain() {
        return (PooledItem<T>) super.obtain();
    }

    /** obtain under the short name the timeline events call it by. */
    public final PooledItem<T> g() {
        return obtain();
    }
}
