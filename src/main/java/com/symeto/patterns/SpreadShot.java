package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.effects.BurstShot;

/**
 * Settings of the boss's spread waves (BossStage$35 and BossStage$46 fire a BurstShot with them
 * from each actor they update).
 */
public final class SpreadShot {

    /**
     * Burst settings with the spread's path: speed, count, color and sprite come from
     * BurstShot.Params; from/to are the two field points, range the spread's size, interval the
     * ticks between shots, spin the turn per shot, offset the first shot's index and easing the
     * curve between from and to.
     */
    public static class Params extends BurstShot.Params {
        public float range;
        public Vector2 from;
        public Vector2 to;
        public float interval;
        public float spin;
        public int offset;
        public Interpolation easing;
    }

    private SpreadShot() { }
}
