/*
 * Builds two pooled one-shot actions for an EffectActor's spriteGroup: one clears it, and the
 * other advances it by a given number of seconds in fixed steps within a single update. Both
 * detach after their first update.
 */
package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.view.effect.EffectActor;

import java.util.Random;

public final class SeededActionFactory {
    private ReflectActorPool<SimulateAction> simulatePool;
    private ReflectActorPool<ClearAction> clearPool;

    SeededActionFactory(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools) {
        simulatePool = new ReflectActorPool<>(pools, SimulateAction.class, 50);
        clearPool = new ReflectActorPool<>(pools, ClearAction.class, 50);
    }

    // 粒子模拟
    public TextStyle newSimulateAction(EffectActor target, float seconds) {
        SimulateAction action = simulatePool.obtain2();
        action.target = target;
        action.duration = seconds;

        return action;
    }

    // 清空粒子组
    public TextStyle newClearAction(EffectActor target) {
        ClearAction action = clearPool.obtain2();
        action.target = target;

        return action;
    }

    public static class ClearAction extends TextStyle {
        EffectActor target;

        @Override
        public final void update() {
            target.spriteGroup.clear();
            detach();
        }
    }

    public static class SimulateAction extends TextStyle {
        EffectActor target;
        float duration;

        @Override
        public final void update() {
            float remaining = duration;
            // Steps of 1/60 second are taken until remaining reaches 0 or below, so 0.5 seconds
            // gives about 30 steps and a duration of 0 or less gives none.
            float delta = (float) (1 / 60.0);
            Random stored = null;
            // When the actor has its own Random in offset, it replaces the shared k.a for the
            // whole loop and the previous value is put back afterwards, so the simulated steps
            // draw from the actor's generator.
            if (target.offset != null) {
                stored = com.badlogic.gdx.math.k.a;
                com.badlogic.gdx.math.k.a = target.offset;
            }
            while (remaining > 0) {
                target.spriteGroup.update(delta);
                remaining -= delta;
            }
            if (target.offset != null) {
                com.badlogic.gdx.math.k.a = stored;
            }
            detach();
        }
    }
}
