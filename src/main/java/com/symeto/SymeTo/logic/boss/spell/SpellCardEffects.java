package com.symeto.SymeTo.logic.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.ColorScheme;

/**
 * The spell-card effect builders and the settings objects the boss scripts fill in for them.
 */
public final class SpellCardEffects {

    /** How far and how fast a straight move or laser runs. */
    public static class BurstStyle {
        public float speed;
        public float distance;
        public int duration;
        public Interpolation easing;
    }

    /** An orbit around a center, swinging between minAngle and maxAngle. */
    public static class PathPoint {
        public float speed;
        public float radius;
        public Vector2 center;
        public float minAngle;
        public float maxAngle;
        public int duration;
        public Interpolation easing;
    }

    /** The charge aura shown before a sweep or blast: its colors, size, sound and length. */
    public static class BlastParams {
        public ColorScheme scheme;
        public float radius;
        public float speed;
        public int offset;
        public SoundPlayer sound;
        public int duration;
    }
}
