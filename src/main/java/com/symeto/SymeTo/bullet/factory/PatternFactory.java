/*
 * Builds pooled EventSpawners that put off creating a TextActor's tween until the timeline asks
 * for it. spawn, fadeTo and fade store one end value, and sweep and fadeFromTo store a start and
 * an end value. Each spawner's createEvent later turns those stored fields into an event, using
 * the TweenFactory passed to the constructor. create and the TintedActor overload of fadeTo skip
 * the pools and forward straight to moves. The order of steps matters: acquire a spawner, fill
 * every field, and only then let createEvent run, because it reads the fields at that moment.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.TextActor;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.TweenFactory;

public final class PatternFactory {
    private ReflectComponentPool<SpawnBullet> spawnPool;
    private ReflectComponentPool<ResetBullet> resetPool;
    private ReflectComponentPool<SweepBullet> sweepPool;

    private TweenFactory source;
    /** Set by FactoryRegistry: the alpha tweens on bullets (create(shot, alpha, frames, path)). */
    com.symeto.SymeTo.actions.BulletFactory moves;

    /** A bullet's alpha eases to value over frames (fades.create(bullet, 0f, 20, path)). */
    public final TimelineEvent create(com.symeto.SymeTo.bullet.TintedActor target, float value, int frames, Interpolation interpolation) {
        // Nothing is acquired from a pool here; moves builds and returns the event itself.
        return moves.createAlphaTo(target, value, frames, interpolation);
    }

    /**
     * The TweenFactory kept here is copied into every spawner handed out, so createEvent never
     * needs to reach back to this factory.
     */
    PatternFactory(a_2<ReflectComponentPool> reflectPools, TweenFactory source) {
        this.spawnPool = new ReflectComponentPool<>(reflectPools, SpawnBullet.class, 100);
        this.resetPool = new ReflectComponentPool<>(reflectPools, ResetBullet.class, 50);
        this.sweepPool = new ReflectComponentPool<>(reflectPools, SweepBullet.class, 50);
        this.source = source;
    }

    public final EventSpawner spawn(TextActor target, float value, int frames, Interpolation interpolation) {
        // The instance comes from a pool, so every field createEvent reads is overwritten here. A
        // field left unset would carry over from the spawner's earlier use.
        SpawnBullet spawn = spawnPool.acquire();
        spawn.source = source;
        spawn.target = target;
        spawn.value = value;
        spawn.frames = frames;
        spawn.interpolation = interpolation;
        return spawn;
    }

    // FactoryRegistry.fades' names: fadeTo is spawn, fadeFromTo is sweep.
    public final EventSpawner fadeTo(TextActor target, float value, int frames, Interpolation interpolation) {
        return spawn(target, value, frames, interpolation);
    }

    public final EventSpawner fadeFromTo(TextActor target, float startValue, float endValue, int frames, Interpolation interpolation) {
        return sweep(target, startValue, endValue, frames, interpolation);
    }

    public final EventSpawner sweep(
            TextActor target, float startValue, float endValue, int frames, Interpolation interpolation) {
        // Follows the same pattern as spawn but stores both endpoints. For example,
        // fadeFromTo(label, 1f, 0f, 30, path) gives a SweepBullet with startValue 1, endValue 0
        // and frames 30.
        SweepBullet sweep = sweepPool.acquire();
        sweep.source = source;
        sweep.target = target;
        sweep.startValue = startValue;
        sweep.endValue = endValue;
        sweep.frames = frames;
        sweep.interpolation = interpolation;
        return sweep;
    }

    public static class SpawnBullet extends EventSpawner {
        TextActor target;
        float value;
        int frames;
        Interpolation interpolation;
        TweenFactory source;

        @Override
        public final TimelineEvent createEvent() {
            // Takes an AlphaTween from source.alphaPool and copies in target, easing, end value
            // and frame count. It then calls clearStarted and resetElapsed on it before returning.
            // For fade(label, 0f, 20, path) the tween gets endValue 0 and frames 20; no start
            // value is stored.
            TweenFactory tween = source;
            TextActor actor = target;
            float endValue = value;
            int duration = frames;
            Interpolation easing = interpolation;
            TweenFactory.AlphaTween out = tween.alphaPool.b();
            out.target = actor;
            out.interpolation = easing;
            out.endValue = endValue;
            out.frames = duration;
            TweenFactory.AlphaTween.clearStarted(out);
            TweenFactory.AlphaTween.resetElapsed(out);
            return out;
        }
    }

    public static class ResetBullet extends EventSpawner {
        @Override
        public final TimelineEvent createEvent() {
            TweenFactory tween = null;
            TweenFactory.ColorTween out = tween.colorPool.b();
            out.target = null;
            out.interpolation = null;
            out.color = null;
            out.frames = 0;
            out.started = false;
            out.elapsed = 1;
            return out;
        }
    }

    public static class SweepBullet extends EventSpawner {
        TextActor target;
        private float startValue;
        private float endValue;
        int frames;
        Interpolation interpolation;
        TweenFactory source;

        @Override
        public final TimelineEvent createEvent() {
            // Building the event is left to source.obtainInterpolate, which receives both
            // endpoints. startValue and endValue are private, so only code in PatternFactory can
            // set them.
            return source.obtainInterpolate(target, startValue, endValue, frames, interpolation);
        }
    }

    /** fades.fade: as spawn (fadeTo). */
    public final EventSpawner fade(TextActor target, float value, int frames, Interpolation interpolation) {
        return spawn(target, value, frames, interpolation);
    }

    /** fades.fadeTo(bullet, color, frames, path): the bullet's tint fades to color (moves.fadeTo). */
    public final com.symeto.SymeTo.l.style.TextStyle fadeTo(com.symeto.SymeTo.bullet.TintedActor target,
            com.badlogic.gdx.graphics.Color color, int frames, Interpolation interpolation) {
        return moves.fadeTo(target, color, frames, interpolation);
    }
}
