/*
 * Holds shared curve instances. Each of the three inner curves splits x at 0.5 and rescales that
 * half's input to 0..1, then hands it to one curve together with that half's output range, 0 to
 * 0.5 or 0.5 to 1. Curve wraps another curve and forwards apply to it, and standard and STAGGER
 * are one Curve over the ease-in-out instance.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.math.Interpolation;

public final class Easing {
    public static final WaveInterpolation wave = new WaveInterpolation();
    private static EaseInOutInterpolation easeInOut = new EaseInOutInterpolation();
    public static final PingPongInterpolation pingPong = new PingPongInterpolation();
    /** The ease-in-out curve the panels and shots use by default. */
    public static final Curve standard = new Curve(easeInOut);
    /** standard, under the name the spawn groups stagger their members by. */
    public static final Curve STAGGER = standard;

    /** A curve the panels hold by this name; it runs the curve it wraps. */
    public static final class Curve extends Interpolation {
        private final Interpolation curve;

        public Curve(Interpolation curve) {
            this.curve = curve;
        }

        @Override
        public final float apply(float x) {
            return curve.apply(x);
        }
    }

    public static final class EaseInOutInterpolation extends Interpolation {
        @Override
        public final float apply(float x) {
            // Example: x = 0.75 takes the second branch and calls j.apply over 0.5 to 1 with (0.75
            // - 0.5) / 0.5 = 0.5; x = 0.5 itself takes the first branch, with input 1.
            if (x <= 0.5) {
                return k_2.apply(0.0F, 0.5F, x / 0.5F);
            } else {
                return j.apply(0.5F, 1.0F, (x - 0.5F) / 0.5F);
            }
        }
    }

    public static final class PingPongInterpolation extends Interpolation {
        @Override
        public final float apply(float x) {
            if (x <= 0.5) {
                return s.apply(0.0F, 0.5F, x / 0.5F);
            } else {
                return r.apply(0.5F, 1.0F, (x - 0.5F) / 0.5F);
            }
        }
    }

    public static final class WaveInterpolation extends Interpolation {
        @Override
        public final float apply(float x) {
            if (x <= 0.5) {
                return g.apply(0.0F, 0.5F, x / 0.5F);
            } else {
                return h.apply(0.5F, 1.0F, (x - 0.5F) / 0.5F);
            }
        }
    }
}
