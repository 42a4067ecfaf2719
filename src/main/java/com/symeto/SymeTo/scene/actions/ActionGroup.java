package com.symeto.SymeTo.scene.actions;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.Utils.ObjectPool;
import com.symeto.SymeTo.timeline.EventGroup;

/**
 * Events that run side by side: each update of the group (BulletFactory.GroupAction) updates all
 * of them, and the group is done once none is left. Taken from BulletFactory.groups.parallel.
 */
public final class ActionGroup extends EventGroup implements ad.a_2 {

    /** The pool the group goes back to when its action is released. */
    public Pool pool;

    /** Releases the events still in the group. */
    @Override
    public void t_() {
        detachAll();
        flush();
    }

    public static final class Pool extends ObjectPool<ActionGroup> {
        public Pool() {
            super(16);
        }

        @Override
        protected ActionGroup newObject() {
            ActionGroup group = new ActionGroup();
            group.pool = this;
            return group;
        }
    }
}
