/*
 * Pools spawners that each build one action for a TintedActor from the SpriteActionFactory2 given
 * at construction. A create method takes a spawner from its own pool, stores the actor, the
 * caller's arguments or fixed values, and the backend, then returns it. Later, createEvent builds
 * the action from those fields. Most spawners call a backend factory method, while ColorSprite
 * fills a FloatInterpAction taken from the backend's floatInterpPool itself. Each create method
 * sets every field that its spawner's createEvent reads, so pooled reuse carries no old values
 * into a new action.
 */
package com.symeto.SymeTo.bullet.factory;

import com.symeto.SymeTo.bullet.TintedActor;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.SpriteActionFactory2;

public final class SpriteFactory {
    private ReflectComponentPool<TintSprite> tintSprites;
    private ReflectComponentPool<PlaceholderSprite> placeholderSprites;

    private ReflectComponentPool<ColorSprite> colorSprites;
    private ReflectComponentPool<RotateSprite> rotateSprites;
    private ReflectComponentPool<FadeSprite> fadeSprites;
    private SpriteActionFactory2 backend;

    /**
     * All pools share the pools collection; colorSprites gets 2000 as its numeric argument,
     * tintSprites 300, rotateSprites 500, and the other two 50.
     */
    SpriteFactory(com.badlogic.gdx.utils.a_2<ReflectComponentPool> pools, SpriteActionFactory2 backend) {
        this.tintSprites = new ReflectComponentPool<>(pools, TintSprite.class, 300);
        this.placeholderSprites = new ReflectComponentPool<>(pools, PlaceholderSprite.class, 50);

        this.colorSprites = new ReflectComponentPool<>(pools, ColorSprite.class, 2000);
        this.rotateSprites = new ReflectComponentPool<>(pools, RotateSprite.class, 500);
        this.fadeSprites = new ReflectComponentPool<>(pools, FadeSprite.class, 50);
        this.backend = backend;
    }

    public final EventSpawner createTint(TintedActor actor, com.badlogic.gdx.graphics.Color color, int segments,
            com.badlogic.gdx.math.Interpolation curve) {
        TintSprite spawner = this.tintSprites.obtain();
        spawner.target = actor;
        spawner.color = color;
        spawner.segments = segments;
        spawner.curve = curve;
        spawner.backend = this.backend;
        return spawner;
    }

    public final EventSpawner createRotate(TintedActor actor, float radius, int count,
            com.badlogic.gdx.math.Interpolation curve) {
        RotateSprite spawner = this.rotateSprites.obtain();
        spawner.target = actor;
        spawner.radius = radius;
        spawner.count = count;
        spawner.curve = curve;
        spawner.backend = this.backend;
        return spawner;
    }

    /**
     * Only the colour array comes from the caller: speed is fixed at 0 and count at 20, and count
     * later becomes the action's duration.
     */
    public final EventSpawner createColor(TintedActor actor, float[] colors) {
        ColorSprite spawner = this.colorSprites.obtain();
        spawner.target = actor;
        spawner.speed = 0.0f;
        spawner.count = 20;
        spawner.colors = colors;
        spawner.backend = this.backend;
        return spawner;
    }

    /**
     * Alpha and duration are fixed here, so every spawner from this method yields
     * newWobbleAction(actor, 0.15f, 5.0f).
     */
    public final EventSpawner createFade(TintedActor actor) {
        FadeSprite spawner = this.fadeSprites.obtain();
        spawner.target = actor;
        spawner.alpha = 0.15f;
        spawner.duration = 5.0f;
        spawner.backend = this.backend;
        return spawner;
    }

    public static class FadeSprite extends EventSpawner {
        TintedActor target;
        float alpha;
        float duration;
        SpriteActionFactory2 backend;

        @Override
        public final TimelineEvent createEvent() {
            return backend.newWobbleAction(this.target, this.alpha, this.duration);
        }
    }

    public static class TintSprite extends EventSpawner {
        TintedActor target;
        com.badlogic.gdx.graphics.Color color;
        int segments;
        com.badlogic.gdx.math.Interpolation curve;
        SpriteActionFactory2 backend;

        @Override
        public final TimelineEvent createEvent() {
            // Passes the colour, segment count and curve straight through to newColorFadeAction.
            return backend.newColorFadeAction(this.target, this.color, this.segments, this.curve);
        }
    }

    // Unused spawner type; its body dereferences a null factory.
    public static class PlaceholderSprite extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            return (((SpriteActionFactory2) null)
                    .newColorTweenAction(null, null, null, 0, null));
        }
    }

    public static class RotateSprite extends EventSpawner {
        TintedActor target;
        float radius;
        int count;
        com.badlogic.gdx.math.Interpolation curve;
        SpriteActionFactory2 backend;

        @Override
        public final TimelineEvent createEvent() {
            // radius, count and curve go unchanged to newFloatInterpAction in that order.
            return backend.newFloatInterpAction(this.target, this.radius, this.count, this.curve);
        }
    }

    public static class ColorSprite extends EventSpawner {
        TintedActor target;
        float speed;
        int count;
        float[] colors;
        SpriteActionFactory2 backend;

        @Override
        public final TimelineEvent createEvent() {
            // Builds the action by hand rather than through a backend method: with createColor's
            // values the action gets no interpolation and a duration of 20.
            SpriteActionFactory2.FloatInterpAction action = backend.floatInterpPool.obtain2();
            action.target = this.target;
            action.interpolation = null;
            action.duration = this.count;
            // prepareStart and prepareEnd run after target and duration are set but before lookup
            // is replaced with this spawner's colours.
            SpriteActionFactory2.FloatInterpAction.prepareStart(action);
            SpriteActionFactory2.FloatInterpAction.prepareEnd(action);
            action.lookup = this.colors;
            return action;
        }
    }
}
