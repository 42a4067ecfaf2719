/*
 * Pools one-shot tasks that copy flag into the target entity's drawable field on their first
 * update and then detach. A caller obtains one from flagPool, which holds up to 100, and fills
 * target and flag first.
 */
package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;

public final class FlagTaskFactory {
    public ReflectActorPool<SetFlagTask> flagPool;

    public FlagTaskFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools) {
        this.flagPool = new ReflectActorPool<>(pools, SetFlagTask.class, 100);
    }

    public static class SetFlagTask extends TextStyle {
        public ManagedEntity target;
        public boolean flag;

        @Override
        public final void update() {
            this.target.drawable = flag;
            this.detach();
        }
    }
}
