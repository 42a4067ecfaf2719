package com.symeto.attack.pattern.shot.variant;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;

/** Shots thrown out to a distance that rise, hold and fall; Config is their timing and look. */
public final class ScatterPattern {

    /**
     * Shots go out distance at speed; they rise over riseFrames (riseCurve), hold for holdFrames
     * and fall over fallFrames (fallCurve), drawn in color at depth.
     */
    public static final class Config {
        public float speed;
        public float distance;
        public int riseFrames;
        public int holdFrames;
        public int fallFrames;
        public Interpolation riseCurve;
        public Interpolation fallCurve;
        public Color color;
        public int depth;
    }

    private ScatterPattern() {}
}
