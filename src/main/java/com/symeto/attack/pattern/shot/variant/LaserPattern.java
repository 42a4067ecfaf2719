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
    public static final class Config {
        public float speed;
        public int chargeFrames;
        public int fireFrames;
        public int width;
        public Interpolation chargeCurve;
        public Interpolation fadeCurve;
        public Vector2 target;
        public Color color;
        public int depth;
    }

    private LaserPattern() {}
}
