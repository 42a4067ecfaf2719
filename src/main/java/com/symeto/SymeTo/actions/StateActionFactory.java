/*
 * Builds pools of one-shot and timed actions that change a PlayerShip's state: three set a boolean
 * field, one passes zeros to dragVelocity, and one overrides velocity2 for a number of frames. The
 * pools are only created here; callers fill an action's public fields themselves. Each action
 * detaches once its work is done.
 */
package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.enemy.attack.PlayerShip;

public final class StateActionFactory {
    public ReflectActorPool<SetZFlagAction> zFlagPool;
    public ReflectActorPool<SetXFlagAction> xFlagPool;
    public ReflectActorPool<ResetOffsetAction> offsetResetPool;
    public ReflectActorPool<SetQFlagAction> qFlagPool;
    public ReflectActorPool<SetOverrideAction> overridePool;

    StateActionFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools) {
        zFlagPool = new ReflectActorPool<>(pools, SetZFlagAction.class, 10);
        xFlagPool = new ReflectActorPool<>(pools, SetXFlagAction.class, 5);
        offsetResetPool = new ReflectActorPool<>(pools, ResetOffsetAction.class, 10);
        qFlagPool = new ReflectActorPool<>(pools, SetQFlagAction.class, 10);
        overridePool = new ReflectActorPool<>(pools, SetOverrideAction.class, 10);
    }

    public static class SetOverrideAction extends TextStyle {
        public PlayerShip target;
        public int overrideValue;
        public int frames;
        public int elapsed;
        public boolean started;
        private int savedValue;

        @Override
        public final void update() {
            // The old velocity2 is saved on the first update and put back on the update where
            // elapsed equals frames. Example: frames 3 with elapsed starting at 0 keeps the
            // override through the updates that see 0, 1 and 2, and restores the old value on the
            // fourth. Nothing here resets started or elapsed, so the caller must set them before
            // reuse.
            if (!started) {
                started = true;
                savedValue = target.velocity2;
                target.velocity2 = overrideValue;
            }
            if (elapsed == frames) {
                target.velocity2 = savedValue;
                detach();
            }
            ++elapsed;
        }
    }

    public static class SetZFlagAction extends TextStyle {
        public PlayerShip target;
        public boolean value;

        @Override
        public final void update() {
            // Sets updating to value once and detaches on the same update; SetQFlagAction and
            // SetXFlagAction do the same for frozen and active.
            target.updating = value;
            detach();
        }
    }

    public static class SetQFlagAction extends TextStyle {
        public PlayerShip target;
        public boolean value;

        @Override
        public final void update() {
            target.frozen = value;
            detach();
        }
    }

    public static class SetXFlagAction extends TextStyle {
        public PlayerShip target;
        public boolean value;

        @Override
        public final void update() {
            target.active = value;
            detach();
        }
    }

    public static class ResetOffsetAction extends TextStyle {
        public PlayerShip target;

        @Override
        public final void update() {
            target.dragVelocity.a(0.0F, 0.0F);
            detach();
        }
    }
}
