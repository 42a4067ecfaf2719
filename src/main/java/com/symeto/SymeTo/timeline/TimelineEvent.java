package com.symeto.SymeTo.timeline;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.sound.PoolRegistry;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.sound.pool.PooledItem;

import java.util.Iterator;

/**
 * Belongs to at most one EventGroup (parent) and at most one EventSlot at a time.
 */
public abstract class TimelineEvent  implements ad.a_2, Poolable {
    public int  frameIndex;

    EventSlot slot;
    EventGroup parent;

    private PooledItem<Poolable> children;

    public ReflectActorPool context;

    public abstract void update();

    public abstract static class Condition {
        public abstract boolean check(Bullet2 bullet);
    }

    public abstract static class Predicate {
        public abstract boolean test();
    }

    /**
     * Removal is left to the parent's flush. Clearing parent makes a second detach a no-op, so the
     * event is queued only once.
     */
    public final void detach() {
        if (parent != null) {
            parent.scheduleRemoval(this);
            parent = null;
        }
    }

    /**
     * The children list is taken from context.pooledItemPool only when the first child arrives.
     */
    public final void addChild(Poolable child, PoolRegistry context) {
        if (children == null) {
            children = context.pooledItemPool.g();
        }
        children.a(child);
    }

    public TimelineEvent(int frameIndex) {
        this.frameIndex = frameIndex;
        parent = null;
    }

    public TimelineEvent() {
        parent = null;
    }

    /**
     * Children are reset before their list. Then the parent link is dropped and the slot link is
     * cleared on both sides.
     */
    @Override
    public void t_() { reset3(); }

    /** Subclasses clear their own fields here (or in recycle) and then call super. */
    public void reset3() { recycle(); }

    public void recycle() {
        if (children != null) {
            Iterator iterator = children.j();
            while (iterator.hasNext()) {
                ((Poolable) iterator.next()).reset();
            }
            children.reset();
            children = null;
        }
        parent = null;
        if (this.slot != null) {
            this.slot.detachSlot();
            this.slot = null;
        }
    }

    /**
     * With no context set, reset does nothing.
     */
    @Override
    public void reset() {
        if (context != null)
            context.b(this);
    }

    /** The slot that holds this event (one is made for it if none does): its cancel ends the event. */
    public final EventSlot getHandle() {
        return slot != null ? slot : new EventSlot(this);
    }

    /** The name ActionFactory3's events use for detach: the event ends itself. */
    public final void finish() { detach(); }

    /** The object the event acts on, where the content reads it from the event itself (PatternStart's group action); null when unset. */
    public Bullet2 target;
}
