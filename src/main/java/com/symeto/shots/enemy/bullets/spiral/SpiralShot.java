package com.symeto.shots.enemy.bullets.spiral;

import com.badlogic.gdx.graphics.Color;

/** A spiral of shots streamed from a bullet. */
public final class SpiralShot {

    /**
     * arms arms of count shots, starting at startAngle and turning angleStep per shot, fired at
     * speed (with acceleration) after delay frames, drawn in color at layer.
     */
    public static final class Params {
        public float speed;
        public float acceleration;
        public Color color;
        public int layer;
        public float startAngle;
        public float angleStep;
        public int arms;
        public int delay;
        public int count;
    }

    private SpiralShot() {}
}
