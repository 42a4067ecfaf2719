/*
 * Object pool for actors that tracks every actor it hands out in two lists, activeItems and
 * freeItems, both created with false and capacity 5000. obtain3 adds an actor to both lists;
 * recycle takes it out of both, removes it from the scene if needed and returns it to the base
 * pool. releaseReferenced scans freeItems and resets each actor whose removed flag is set. free,
 * freeItem and obtain all route to recycle or obtain3, so base-class callers go through the same
 * tracking.
 */
package com.symeto.SymeTo.sound.pool;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.PoolableActor;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.GameConstants;

import java.util.Iterator;

public abstract class ReferencedPool<T extends PoolableActor> extends ObjectPool
{
    private a_2<PoolableActor> activeItems;
    private int count = 0;
    private a_2<PoolableActor> freeItems;

    public final void addActive(final PoolableActor actor) {
        // addActive calls c on freeItems, with true, not on activeItems.
        this.freeItems.c(actor, true);
    }

    public final void removeActive(final PoolableActor actor) {
        // removeActive likewise works on freeItems alone.
        this.freeItems.a(actor);
    }

    /**
     * Frees every removed object that nothing holds any more; one handed out and not yet put on the
     * field waits in the list for its first holder.
     */
    public final void releaseReferenced() {
        final Iterator iterator = this.freeItems.j();
        while (iterator.hasNext()) {
            PoolableActor item = (PoolableActor) iterator.next();
            // iterator.remove runs before item.reset, so the item is out of freeItems by the time
            // its reset runs.
            if (item.removed) { iterator.remove(); item.reset(); }
        }
    }

    public final void recycle(final T item) {
        final boolean poolTrace = GameConstants.poolTrace;
        // The item is taken out of both lists first, so if freeItem is reached again through
        // reset, the lists are no longer touched.
        this.activeItems.c(item, true);
        this.freeItems.c(item, true);
        // A removed flag set to false means the actor is still attached; remove detaches it before
        // it goes back to the base pool.
        if (!item.removed) {
            item.remove();
        }
        super.freeItem(item);
        final boolean poolTraceEnd = GameConstants.poolTraceEnd;
    }

    public final T obtain3() {
        final boolean poolTraceStart = GameConstants.poolTraceStart;
        // super.obtain calls ObjectPool's version directly, so it does not loop back through the
        // obtain override below.
        final PoolableActor item = (PoolableActor) super.obtain();
        final boolean poolTrace = GameConstants.poolTrace;
        // The same actor is added to both lists, mirroring the two calls in recycle.
        this.activeItems.a(item);
        this.freeItems.a(item);
        
        return (T) item;
    }

    public ReferencedPool(final int initialCapacity, final Class<T> clazz) {
        super(initialCapacity);
        this.activeItems = new a_2<PoolableActor>(false, 5000);
        this.freeItems = new a_2<PoolableActor>(false, 5000);
        // For example, BulletPool's SimplePopup.class gives the name "ReferencedObjectsPool
        // SimplePopup".
        this.name = "ReferencedObjectsPool " + clazz.getSimpleName();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void free(Object t) {
        // free and freeItem both end in recycle, so either base entry point clears the tracking
        // lists.
        recycle((T) t);
    }
    @Override
    @SuppressWarnings("unchecked")
    public final void freeItem(Poolable object) {
        recycle((T) object);
    }
    @Override
    public final Object obtain() {
        // Routes the base obtain through obtain3, so the item is added to both tracking lists.
        return obtain3();
    }
}
