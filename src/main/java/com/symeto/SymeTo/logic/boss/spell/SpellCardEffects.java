package com.symeto.SymeTo.logic.boss.spell;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.anchors.ColorScheme;

/**
 * The spell-card effect builders and the settings objects the boss scripts fill in for them.
 */
public final class SpellCardEffects {
    public final com.symeto.GameScreen game;
    /** The action factories the effect scripts queue their steps from. */
    public final com.symeto.SymeTo.actions.ActionFactory2 actionFactory;
    public final com.symeto.SymeTo.bullet.factory.FactoryRegistry bullets;

    public SpellCardEffects(com.symeto.GameScreen game, com.symeto.SymeTo.actions.ActionFactory2 actionFactory,
            com.symeto.SymeTo.bullet.factory.FactoryRegistry bullets) {
        this.game = game;
        this.actionFactory = actionFactory;
        this.bullets = bullets;
    }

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

    /**
     * Where and how a spell's shot burst is laid out: its start and size, angle and spacing, the
     * frames it fades in, holds and fades out, and the flag that switches its extra effect.
     */
    public static class SpellParams {
        public float startX, startY, width, height;
        public boolean centered;
        public float angle, spacing, margin;
        public int delay, endDelay, burstLength, fadeIn, holdTime, fadeOut;
        public com.symeto.SymeTo.Utils.BooleanState extraEffect;

        public SpellParams() {
        }

        /** A copy of other, for a burst laid out from a shared template. */
        public SpellParams(SpellParams other) {
            startX = other.startX;
            startY = other.startY;
            width = other.width;
            height = other.height;
            centered = other.centered;
            angle = other.angle;
            spacing = other.spacing;
            margin = other.margin;
            delay = other.delay;
            endDelay = other.endDelay;
            burstLength = other.burstLength;
            fadeIn = other.fadeIn;
            holdTime = other.holdTime;
            fadeOut = other.fadeOut;
            extraEffect = other.extraEffect;
        }
    }
}
