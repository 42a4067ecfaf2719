/*
 * Hands out pooled timeline spawners that each later build one task for a PatternEnemy from the
 * EffectTaskFactory given at construction. A create method takes a spawner from its own pool,
 * copies the backend and its arguments into the spawner's package-private fields, and returns it
 * as an EventSpawner. When the spawner's createEvent runs, it reads only those fields. It then
 * either calls a backend method or fills a task taken from one of the backend's pools. Because
 * spawners are reused from pools, each create method overwrites every field that its spawner's
 * createEvent reads. The short aliases at the end forward to the create methods.
 */
package com.symeto.SymeTo.bullet.factory;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.EffectTaskFactory;

/**
 * The constructor is package-private, so only code in this package can build the factory;
 * FactoryRegistry builds it with actions.delayFactory as the backend.
 */
public final class EffectFactory {
    private ReflectComponentPool<PulseEffect> pulseEffects;
    private ReflectComponentPool<SequenceEffect> sequenceEffects;

    private ReflectComponentPool<ChainEffect> chainEffects;
    private ReflectComponentPool<FadeEffect> fadeEffects;
    private ReflectComponentPool<DelayEffect> delayEffects;
    private ReflectComponentPool<ClearEffect> clearEffects;
    private ReflectComponentPool<TintEffect> tintEffects;
    private ReflectComponentPool<PlaceholderEffect> placeholderEffects;
    private ReflectComponentPool<ArcEffect> arcEffects;
    private EffectTaskFactory backend;

    /**
     * Every pool receives the same shared pools collection and the spawner class it produces;
     * pulseEffects gets 500 as its numeric argument and every other pool gets 50.
     */
    EffectFactory(com.badlogic.gdx.utils.a_2<ReflectComponentPool> pools, EffectTaskFactory backend) {
        this.pulseEffects = new ReflectComponentPool<>(pools, PulseEffect.class, 500);
        this.sequenceEffects = new ReflectComponentPool<>(pools, SequenceEffect.class, 50);

        this.chainEffects = new ReflectComponentPool<>(pools, ChainEffect.class, 50);
        this.fadeEffects = new ReflectComponentPool<>(pools, FadeEffect.class, 50);
        this.delayEffects = new ReflectComponentPool<>(pools, DelayEffect.class, 50);
        this.clearEffects = new ReflectComponentPool<>(pools, ClearEffect.class, 50);
        this.tintEffects = new ReflectComponentPool<>(pools, TintEffect.class, 50);
        this.placeholderEffects = new ReflectComponentPool<>(pools, PlaceholderEffect.class, 50);
        this.arcEffects = new ReflectComponentPool<>(pools, ArcEffect.class, 50);
        this.backend = backend;
    }

    /**
     * The looping argument reaches the task as its flag, for example burst passes false, so its
     * SetFlagEffectTask gets flag false.
     */
    public final EventSpawner createPulse(PatternEnemy enemy, boolean looping) {
        PulseEffect spawner = this.pulseEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.looping = looping;
        return spawner;
    }

    public final EventSpawner createSequence(PatternEnemy enemy, Runnable callback) {
        SequenceEffect spawner = this.sequenceEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.callback = callback;
        // Hands this factory to the spawner, which passes it on as the task's factory, so the task
        // built later holds a reference back to these create methods.
        spawner.owner2 = this;
        return spawner;
    }

    public final EventSpawner createChain(PatternEnemy enemy, Runnable callback) {
        ChainEffect spawner = this.chainEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.callback = callback;
        return spawner;
    }

    public final EventSpawner createFade(PatternEnemy enemy, Runnable callback) {
        FadeEffect spawner = this.fadeEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.callback = callback;
        return spawner;
    }

    /**
     * The duration travels unchanged into the task's index when createEvent runs.
     */
    public final EventSpawner createDelay(PatternEnemy enemy, int duration, Runnable callback) {
        DelayEffect spawner = this.delayEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.duration = duration;
        spawner.callback = callback;
        return spawner;
    }

    /**
     * Builds a TintEffect with opacity and duration both fixed at 50, so its createEvent yields a
     * SetSizeTask with width 50 and height 50 for the enemy.
     */
    public final EventSpawner createClear(PatternEnemy enemy) {
        TintEffect spawner = this.tintEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.opacity = 50;
        spawner.duration = 50;
        return spawner;
    }

    public final EventSpawner createArc(PatternEnemy enemy, float radius, int count,
            com.badlogic.gdx.math.Interpolation curve) {
        ArcEffect spawner = this.arcEffects.obtain();
        spawner.backend = this.backend;
        spawner.target = enemy;
        spawner.radius = radius;
        spawner.count = count;
        spawner.curve = curve;
        return spawner;
    }

    public static class ArcEffect extends EventSpawner {
        PatternEnemy target;
        float radius;
        int count;
        com.badlogic.gdx.math.Interpolation curve;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // count is passed as both the third and the fifth argument of arcTask, after target,
            // radius and before curve in the third position's neighbour order shown.
            return backend.arcTask(this.target, this.radius, this.count, this.curve, this.count);
        }
    }

    // Unused spawner type; its body dereferences a null factory.
    public static class PlaceholderEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return (((EffectTaskFactory) null).arcTask(null, 0.0f, 0, null, 0));
        }
    }

    public static class TintEffect extends EventSpawner {
        PatternEnemy target;
        int opacity;
        int duration;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Fills a SetSizeTask from the backend's sizePool: opacity goes into width and
            // duration into height.
            EffectTaskFactory.SetSizeTask task = backend.sizePool.obtain2();
            task.target = this.target;
            task.width = this.opacity;
            task.height = this.duration;
            return task;
        }
    }

    // Unused spawner type; its body dereferences a null factory.
    public static class ClearEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            EffectTaskFactory.ClearGroupTask task = ((EffectTaskFactory) null).fadePool.obtain2();
            task.target = null;
            task.value = 0;
            return task;
        }
    }

    public static class DelayEffect extends EventSpawner {
        PatternEnemy target;
        int duration;
        Runnable callback;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Fills a RunThenSpawnTask from runClearAllPool; the spawner's duration becomes the
            // task's index, so repeat(enemy, 3, cb) gives a task with index 3 and action cb.
            EffectTaskFactory.RunThenSpawnTask task = backend.runClearAllPool.obtain2();
            task.target = this.target;
            task.action = this.callback;
            task.index = this.duration;
            return task;
        }
    }

    public static class FadeEffect extends EventSpawner {
        PatternEnemy target;
        Runnable callback;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Fills a RunThenClearTask from runClearPool with only the target and the callback as
            // its action.
            EffectTaskFactory.RunThenClearTask task = backend.runClearPool.obtain2();
            task.target = this.target;
            task.action = this.callback;
            return task;
        }
    }

    public static class ChainEffect extends EventSpawner {
        PatternEnemy target;
        Runnable callback;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Unlike the pooled fills above, leaves building the task entirely to the backend's
            // chainTask.
            return backend.chainTask(this.target, this.callback);
        }
    }

    public static class SequenceEffect extends EventSpawner {
        PatternEnemy target;
        Runnable callback;
        EffectFactory owner2;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Fills a RunThenAttachTask from clearGroupPool, carrying the owning factory along
            // with target and callback.
            EffectTaskFactory.RunThenAttachTask task = backend.clearGroupPool.obtain2();
            task.target = this.target;
            task.action = this.callback;
            task.factory = this.owner2;
            return task;
        }
    }

    public static class PulseEffect extends EventSpawner {
        PatternEnemy target;
        boolean looping;
        EffectTaskFactory backend;

        @Override
        public final TimelineEvent createEvent() {
            // Fills a SetFlagEffectTask from clearPool, copying looping into the task's flag.
            EffectTaskFactory.SetFlagEffectTask task = backend.clearPool.obtain2();
            task.target = this.target;
            task.flag = this.looping;
            return task;
        }
    }

    // The spell scripts' names (effectFactory.burst, repeat, sequence).
    public final EventSpawner burst(PatternEnemy enemy) { return createPulse(enemy, false); }
    /**
     * Forwards unchanged to createDelay, so duration ends up as the delay task's index.
     */
    public final EventSpawner repeat(PatternEnemy enemy, int duration, Runnable callback) { return createDelay(enemy, duration, callback); }
    /**
     * Same spawner as loop: both forward to createSequence.
     */
    public final EventSpawner sequence(PatternEnemy enemy, Runnable callback) { return createSequence(enemy, callback); }

    /** Loops the callback on enemy, re-adding itself after each run (patterns.ChainAttack: effectFactory.loop). */
    public final EventSpawner loop(PatternEnemy enemy, Runnable callback) { return createSequence(enemy, callback); }
}
