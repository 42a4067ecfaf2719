package com.symeto.attack.pattern.shot.variant;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;

/** A ring of shots from an origin; Config is its size and look. */
public final class RingPattern {

    /**
     * count shots at speed spread over range (eased by curve) around origin, drawn in color at
     * depth.
     */
    public static final class Config {
        public float speed;
        public float range;
        public int count;
        public Interpolation curve;
        public Color color;
        public int depth;
        public Vector2 origin;
    }

    private RingPattern() {}
}
