package com.symeto.attack.pattern.shot.variant;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

/** A laser aimed at a target point; Config is its timing and look. */
public final class LaserPattern {

    /**
     * The laser charges for chargeFrames (eased by chargeCurve), fires for fireFrames and fades
     * out (fadeCurve); width, colour and depth are how it is drawn, target where it points.
     */
    public static final class Config extends com.symeto.shots.enemy.bullets.spiral.aimed.AimParams {
        public float speed;
        public int chargeFrames;
        public int fireFrames;
        public int width;
        public Interpolation chargeCurve;
        public Interpolation fadeCurve;
        public Vector2 target;
        public Color color;
        public int depth;

        // The names the aim scripts read; settle() carries the charge into the fade-in and the
        // fire into the hold.
        public Vector2 origin;
        public int style;
        public int fadeInFrames;
        public Interpolation fadeInEasing;
        public int holdFrames;
        public int fadeOutFrames;
        public Interpolation fadeOutEasing;

        public final Config settle() {
            if (this.fadeInFrames == 0) this.fadeInFrames = this.chargeFrames;
            if (this.fadeInEasing == null) this.fadeInEasing = this.chargeCurve;
            if (this.holdFrames == 0) this.holdFrames = this.fireFrames;
            if (this.fadeOutEasing == null) this.fadeOutEasing = this.fadeCurve;
            return this;
        }
    }

    private LaserPattern() {}
}
