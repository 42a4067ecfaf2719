/*
 * Builds pooled tween actions for a TintedActor: a colour fade from its current colour, a colour
 * tween from a given colour, a scale tween and an endless scale wobble. Each factory method fills
 * the action's fields and sets started to false and the frame counter to 1. The first update
 * captures the start values, and each update writes the interpolated value for elapsed/duration,
 * detaching on the update where elapsed equals duration. The wobble draws its three rates from the
 * shared RandomSource held in settings.
 */
package com.symeto.SymeTo.actions;

import com.symeto.SymeTo.Utils.RandomSource;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;
import com.symeto.SymeTo.bullet.TintedActor;

public final class SpriteActionFactory2 {
    private ReflectActorPool<WobbleAction> wobblePool;
    public ReflectActorPool<FloatInterpAction> floatInterpPool;
    private ReflectActorPool<ColorFadeAction> colorFadePool;
    private ReflectActorPool<ColorTweenAction> colorTweenPool;
    RandomSource settings;

    SpriteActionFactory2(com.badlogic.gdx.utils.a_2<ReflectActorPool> pools, RandomSource settings) {
        colorFadePool = new ReflectActorPool<>(pools, ColorFadeAction.class, 100);
        colorTweenPool = new ReflectActorPool<>(pools, ColorTweenAction.class, 50);
        floatInterpPool = new ReflectActorPool<>(pools, FloatInterpAction.class, 4000);
        wobblePool = new ReflectActorPool<>(pools, WobbleAction.class, 500);
        this.settings = settings;
    }

    // The content's fillColor.tween and glowColor.tween: newColorFadeAction.
    public TextStyle tween(TintedActor target, com.badlogic.gdx.graphics.Color toColor, int duration, com.badlogic.gdx.math.Interpolation interpolation) { return newColorFadeAction(target, toColor, duration, interpolation); }

    // 渐变到目标颜色
    public TextStyle newColorFadeAction(TintedActor target, com.badlogic.gdx.graphics.Color toColor, int duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ColorFadeAction action = colorFadePool.obtain2();
        action.target = target;
        action.interpolation = interpolation;
        action.endColor = toColor;
        action.duration = duration;
        action.started = false;
        // With elapsed starting at 1, a duration of 4 gives progress 0.25, 0.5, 0.75 and 1, so the
        // end colour is reached on the fourth and last update.
        action.elapsed = 1;

        return action;
    }

    // 颜色变化
    public TextStyle newColorTweenAction(TintedActor target, com.badlogic.gdx.graphics.Color fromColor, com.badlogic.gdx.graphics.Color toColor, int duration, com.badlogic.gdx.math.Interpolation interpolation) {
        ColorTweenAction action = colorTweenPool.obtain2();
        // The start colour is read from fromColor on the first update, not when the action is
        // built, so changes to that Color before then still count; the target's own colour is not
        // used.
        action.startColor = fromColor;
        action.interpolation = interpolation;
        action.endColor = toColor;
        action.duration = duration;
        action.target = target;
        action.started = false;
        action.elapsed = 1;

        return action;
    }

    // 缩放到目标值
    public TextStyle newFloatInterpAction(TintedActor target, float toValue, int duration, com.badlogic.gdx.math.Interpolation interpolation) {
        FloatInterpAction action = floatInterpPool.obtain2();
        action.target = target;
        action.interpolation = interpolation;
        action.endValue = toValue;
        action.duration = duration;
        FloatInterpAction.resetStarted(action);
        FloatInterpAction.resetElapsed(action);
        // lookup is cleared so that update takes the interpolation branch, since a pooled action
        // may still hold a table from an earlier use.
        action.lookup = null;

        return action;
    }

    // 抖动缩放
    public TextStyle newWobbleAction(TintedActor target, float intensity, float speed) {
        WobbleAction action = wobblePool.obtain2();
        action.target = target;
        action.spread = speed;
        action.intensity = intensity;
        action.started = false;
        action.frame = 1;
        // The action reads owner.settings on its first update to get its three random rates.
        action.owner = this;

        return action;
    }

    public static class WobbleAction extends com.symeto.SymeTo.l.style.TextStyle {
        TintedActor target;
        float intensity;
        float spread;
        SpriteActionFactory2 owner;

        private boolean started;
        private int frame;
        private float baseValue;
        private float angleA;
        private float angleB;
        private float angleC;
        private float lastOffset;

        @Override
        public final void update() {
            // baseValue is the scale at the first update. Each rate is settings.nextFloat(1f, 5f)
            // scaled by 0.0174533F and by spread, so a spread of 0 leaves only the per-frame term
            // in each k.a call.
            if (!started) {
                baseValue = target.getScale();
                angleA = owner.settings.nextFloat(1f, 5f) * 0.0174533F * spread;
                angleB = owner.settings.nextFloat(1f, 5f) * 0.0174533F * spread;
                angleC = owner.settings.nextFloat(1f, 5f) * 0.0174533F * spread;
                started = true;
            }
            // The three k.a terms are summed, divided by 3 and scaled by baseValue and intensity,
            // so the offset is proportional to the starting scale; with intensity 0, the scale
            // stays at baseValue.
            lastOffset = com.badlogic.gdx.math.k.a(frame * angleA + frame * 0.0174533F);
            lastOffset += com.badlogic.gdx.math.k.a(frame * angleB + frame * 0.0174533F);
            lastOffset += com.badlogic.gdx.math.k.a(frame * angleC + frame * 0.0174533F);
            lastOffset = lastOffset * baseValue * intensity / 3;
            target.setScale2(baseValue + lastOffset);
            // frame rises by one on each update and the action never calls detach itself, so it
            // keeps changing the scale on every update it gets.
            ++frame;
        }
    }

    public static class ColorFadeAction extends com.symeto.SymeTo.l.style.TextStyle {
        TintedActor target;
        int duration;
        com.badlogic.gdx.graphics.Color endColor;
        com.badlogic.gdx.math.Interpolation interpolation;

        private boolean started;
        private int elapsed;
        private float startR;
        private float currentR;
        private float startG;
        private float currentG;
        private float startB;
        private float currentB;
        private float startA;
        private float currentA;

        @Override
        public final void update() {
            if (!started) {
                // The colour is read from the target on the first update, so any colour change
                // made before the action starts becomes the fade's start.
                startR = target.getColor().J;
                startG = target.getColor().K;
                startB = target.getColor().L;
                startA = target.getColor().M;
                started = true;
            }
            currentR = interpolation.apply(startR, endColor.J, (float) elapsed / duration);
            currentG = interpolation.apply(startG, endColor.K, (float) elapsed / duration);
            currentB = interpolation.apply(startB, endColor.L, (float) elapsed / duration);
            currentA = interpolation.apply(startA, endColor.M, (float) elapsed / duration);
            target.setBounds(currentR, currentG, currentB, currentA);
            if (elapsed == duration) {
                detach();
            }
            ++elapsed;
        }
    }

    public static class ColorTweenAction extends com.symeto.SymeTo.l.style.TextStyle {
        TintedActor target;
        com.badlogic.gdx.graphics.Color startColor;
        com.badlogic.gdx.math.Interpolation interpolation;
        com.badlogic.gdx.graphics.Color endColor;
        int duration;

        private boolean started;
        private int elapsed;
        private float startR;
        private float currentR;
        private float startG;
        private float currentG;
        private float startB;
        private float currentB;
        private float startA;
        private float currentA;

        @Override
        public final void update() {
            if (!started) {
                startR = startColor.J;
                startG = startColor.K;
                startB = startColor.L;
                startA = startColor.M;
                started = true;
            }
            currentR = interpolation.apply(startR, endColor.J, (float) elapsed / duration);
            currentG = interpolation.apply(startG, endColor.K, (float) elapsed / duration);
            currentB = interpolation.apply(startB, endColor.L, (float) elapsed / duration);
            currentA = interpolation.apply(startA, endColor.M, (float) elapsed / duration);
            target.setBounds(currentR, currentG, currentB, currentA);
            if (elapsed == duration) {
                detach();
            }
            ++elapsed;
        }
    }

    public static class FloatInterpAction extends com.symeto.SymeTo.l.style.TextStyle {
        public TintedActor target;
        public com.badlogic.gdx.math.Interpolation interpolation;
        public float endValue;
        public int duration;
        /**
         * Holds per-frame fractions used when interpolation is null. Entry elapsed − 1 is read,
         * with elapsed capped at duration, so the table needs at least duration entries.
         */
        public float[] lookup;

        private boolean started;
        private int elapsed;
        private float startValue;

        /**
         * These return the value they store so callers can reset inside an expression; both must
         * be reset before a pooled action is reused.
         */
        public static boolean resetStarted(FloatInterpAction action) {
            action.started = false;
            return false;
        }

        public static int resetElapsed(FloatInterpAction action) {
            action.elapsed = 1;
            return 1;
        }

        // SpriteFactory's names: prepareStart is resetStarted, prepareEnd is resetElapsed.
        public static boolean prepareStart(FloatInterpAction action) { return resetStarted(action); }

        public static int prepareEnd(FloatInterpAction action) { return resetElapsed(action); }

        @Override
        public final void update() {
            if (!started) {
                startValue = target.getScale();
                started = true;
            }
            if (interpolation != null) {
                // Example for the lookup branch: a start of 1, an end of 3 and lookup[0] of 0.5
                // give a scale of 1 + 2 × 0.5 = 2 on the first update.
                target.setScale2(interpolation.apply(startValue, endValue, (float) elapsed / duration));
            } else {
                // lookup分支同样按目标值偏移 delta
                target.setScale2(startValue + (endValue - startValue) * lookup[Math.min(elapsed, duration) - 1]);
            }
            if (elapsed == duration) {
                detach();
            }
            ++elapsed;
        }
    }
}
