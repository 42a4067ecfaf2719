/*
 * Creates pooled EventSpawner types whose createEvent overrides get motion TimelineEvents from
 * MotionFactory, and passes blink requests on to the bullet factory held in moves. The constructor
 * builds one ReflectComponentPool per spawner class, all from the same reflectPools argument, and
 * keeps the MotionFactory it is given. None of the spawner classes has fields, so a pooled
 * instance needs nothing filled in before the timeline calls createEvent.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.MotionFactory;

public final class EffectFactory3 {
    /**
     * Each pool holds the spawner class in its type argument, not the one its field name suggests:
     * headPool holds SparkEffect, bodyPool BurstEffect, flashPool RippleEffect, fadePool
     * PulseEffect, trailPool GlowEffect, glowPool TrailEffect, pulsePool FadeEffect and ripplePool
     * FlashEffect.
     */
    private ReflectComponentPool<SparkEffect> headPool;
    private ReflectComponentPool<BurstEffect> bodyPool;
    private ReflectComponentPool<RippleEffect> flashPool;
    private ReflectComponentPool<PulseEffect> fadePool;
    private ReflectComponentPool<GlowEffect> trailPool;
    private ReflectComponentPool<TrailEffect> glowPool;
    private ReflectComponentPool<FadeEffect> pulsePool;
    private ReflectComponentPool<FlashEffect> ripplePool;
    private ReflectComponentPool<SpawnEffect> spawnEffectPool;
    private MotionFactory source;
    /** Set by FactoryRegistry: the bullet flashes that spawn(target, color, ...) hands out. */
    com.symeto.SymeTo.actions.BulletFactory moves;

    /** The target flashes color times times, frames each (ringFactory.spawn(owner, color, path, 20, 2)). */
    public final com.symeto.SymeTo.l.style.TextStyle spawn(com.symeto.SymeTo.bullet.TintedActor target, com.badlogic.gdx.graphics.Color color, com.badlogic.gdx.math.Interpolation path, int frames, int times) {
        // Throws NullPointerException if moves has not been assigned yet. Otherwise the TextStyle
        // comes straight from blink, and frames and times pass through unchanged, for example 20
        // frames per flash and 2 flashes.
        return moves.blink(target, color, path, frames, times);
    }

    /**
     * Package-private, so only classes in this package can build one. Every pool gets the same
     * reflectPools object and the class object named by its type argument.
     */
    EffectFactory3(a_2<ReflectComponentPool> reflectPools, MotionFactory source) {
        this.headPool = new ReflectComponentPool<>(reflectPools, SparkEffect.class, 10);
        this.bodyPool = new ReflectComponentPool<>(reflectPools, BurstEffect.class, 10);
        this.flashPool = new ReflectComponentPool<>(reflectPools, RippleEffect.class, 10);
        this.fadePool = new ReflectComponentPool<>(reflectPools, PulseEffect.class, 10);
        this.trailPool = new ReflectComponentPool<>(reflectPools, GlowEffect.class, 10);
        this.glowPool = new ReflectComponentPool<>(reflectPools, TrailEffect.class, 10);
        this.pulsePool = new ReflectComponentPool<>(reflectPools, FadeEffect.class, 10);
        this.ripplePool = new ReflectComponentPool<>(reflectPools, FlashEffect.class, 10);
        this.spawnEffectPool = new ReflectComponentPool<>(reflectPools, SpawnEffect.class, 10);
        this.source = source;
    }

    public static class SpawnEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            MotionFactory factory = null;
            return factory.obtainDistanceCondition(null, null, 0, 0.0F, false, false, null);
        }
    }

    /**
     * Fade and Flash spawners give the same result: each createEvent call asks MotionFactory's
     * static obtainTweenY for an event, so nothing on the spawner affects what comes back.
     */
    public static class FadeEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return MotionFactory.obtainTweenY();
        }
    }

    public static class FlashEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return MotionFactory.obtainTweenY();
        }
    }

    /**
     * Glow and Trail spawners pair up the same way, and both return MotionFactory.obtainTweenX().
     */
    public static class GlowEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return MotionFactory.obtainTweenX();
        }
    }

    public static class TrailEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return MotionFactory.obtainTweenX();
        }
    }

    /**
     * Pulse and Ripple spawners both return MotionFactory.obtainTweenFromZero(), so the pool a
     * spawner came from makes no difference to the event.
     */
    public static class PulseEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return MotionFactory.obtainTweenFromZero();
        }
    }

    public static class RippleEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return MotionFactory.obtainTweenFromZero();
        }
    }

    public static class BurstEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            MotionFactory factory = null;
            return factory.obtainMoveBySameDuration(null, null, 0, null);
        }
    }

    public static class SparkEffect extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            MotionFactory factory = null;
            return factory.obtainMoveBy(null, null, 0, null, 0);
        }
    }
}
