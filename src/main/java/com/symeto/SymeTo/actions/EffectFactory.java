/*
 * Builds pooled per-update tweens that move a SpeedEntity's speed, scale and angle. Both obtain
 * methods reset tick to 1 and started to false and set exactly one of path or values, which picks
 * how update computes progress. On its first update an action reads the target's current values,
 * then moves them each update and calls release() when tick equals duration.
 */
package com.symeto.SymeTo.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.sound.ReflectActorPool;
import com.symeto.SymeTo.l.style.TextStyle;

public final class EffectFactory {
    private ReflectActorPool<InterpolateAction> interpolatePool;
    public ReflectActorPool<FadeAction> fadePool;

    public EffectFactory(a_2<ReflectActorPool> pools) {
        int bulletCapacity = 3000;
        int capacity = 50;
        interpolatePool = new ReflectActorPool<>(pools, InterpolateAction.class, bulletCapacity);
        fadePool = new ReflectActorPool<>(pools, FadeAction.class, capacity);
    }

    /**
     * curve needs at least interval entries: update reads values[0] on the first tick through
     * values[interval - 1] on the last.
     */
    public final TextStyle obtainSampled(SpeedEntity target, float delta, int interval, float[] curve) {
        InterpolateAction action = interpolatePool.obtain();
        action.target = target;
        action.path = null;
        action.amount = delta;
        action.duration = interval;
        action.tick = 1;
        action.started = false;
        action.values = curve;
        return action;
    }

    public final TextStyle obtainPathed(SpeedEntity target, float delta, int interval, Interpolation curve) {
        InterpolateAction action = interpolatePool.obtain();
        action.target = target;
        action.path = curve;
        action.amount = delta;
        action.duration = interval;
        action.tick = 1;
        action.started = false;
        action.values = null;
        return action;
    }

    public static class FadeAction extends TextStyle {
        public SpeedEntity target;
        public Interpolation path;
        public float amount;
        public int duration, tick;
        public boolean started;
        private float startValue;

        @Override
        public final void update() {
            // Start values are read on the first update, not when the fields are filled, so the
            // change begins from the target's values at that moment.
            if (!started) {
                started = true;
                startValue = target.getSpeed();
            }
            // With duration 4 the alpha runs 0.25, 0.5, 0.75 and 1, and the action is released on
            // the fourth update.
            target.setSpeed(path.apply(startValue, 0.f, tick / (float) duration));
            if (tick == duration)
                release();
            tick++;
        }
    }

    public static class InterpolateAction extends TextStyle {
        SpeedEntity target;
        Interpolation path;
        float amount;
        int duration, tick;
        boolean started;
        float[] values;
        private float startX, startY, startZ; //startX: speed, startY: scale, startZ: angle

        @Override
        public final void update() {
            if (!started) {
                started = true;
                startX = target.getSpeed();
                startY = target.getScale();
                startZ = target.getAngle();
            }
            if (path != null) {
                float percent = tick / (float) duration;
                float scale = path.apply(startY, amount, percent);
                target.setScale(scale, scale);
                // Speed heads toward half of amount while scale and angle head toward amount.
                target.setSpeed(path.apply(startX, amount / 2.f, percent));
                target.setAngle(path.apply(startZ, amount, percent));
            }
            else {
                // Without an interpolation, progress comes from the precomputed sample curve.
                float singleValue = values[Math.min(tick, duration) - 1];
                // Start scale 1, amount 3 and sample 0.5 give scale 2; start speed 4 gives 4 +
                // (1.5 - 4) * 0.5 = 2.75.
                float scale = startY + (amount - startY) * singleValue;
                target.setScale(scale, scale);
                target.setSpeed(startX + (amount / 2.f - startX) * singleValue);
                target.setAngle(startZ + (amount - startZ) * singleValue);
            }
            if (tick == duration)
                release();
            tick++;
        }
    }
}
