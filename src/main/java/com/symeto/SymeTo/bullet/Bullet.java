package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * A drawn, transformable game object: the base of the sprite bullets and of the enemies
 * (EnemyBase). SparkPool builds it with the pool constructor and then binds the screen and the
 * stage; content builds it with the stage constructor and spawns it at once.
 */
public class Bullet extends TransformActor {

    public Bullet(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
    }

    public Bullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * Tints the main sprite; the alpha is taken from the color as well.
     */
    public void setColor(Color color) {
        setMainTintColor(color);
    }

    /**
     * Sets only the alpha of the main sprite's tint.
     */
    public void setAlpha(float alpha) {
        setMainAlpha(alpha);
    }

    /**
     * Whether the bullet is shown; GatedActor ties it to an option, DampedBullet draws only while
     * its source is active.
     */
    public boolean isActive() {
        return isVisible();
    }

    /**
     * Settings of a spawned bullet: its sprite kind, size, hit radius, color and draw layer.
     */
    public static final class Config {
        public Color color;
        public int sprite;
        public int type;
        public int style;
        public float size;
        public float radius;
        public float speed;
        public float alpha;
        public boolean glow;
        public int layer;
        public float extent;
        public float maxDistance;
        public int fadeFrames;
        public int duration;
    }

    /**
     * Look of a shot: its texture or sprite kind, size, hit radius (or hitbox scale), color, spin,
     * trail length, draw layer and whether player shots can destroy it.
     */
    public static final class Style {
        public Color color;
        public com.badlogic.gdx.graphics.g2d.o texture;
        public int sprite;
        public float size;
        public float radius;
        public float hitboxScale;
        public float spin;
        public int trailLength;
        public int layer;
        public boolean destroyable;
    }

    /**
     * Shot settings with the easings of its grow-in and fade-out over duration frames; tint is a
     * GameConstants color slot.
     */
    public static final class Params {
        public Color color;
        public int tint;
        public int type;
        public int style;
        public float size;
        public float radius;
        public float range;
        public float spin;
        public float scale;
        public int duration;
        public com.badlogic.gdx.math.Interpolation easeIn;
        public com.badlogic.gdx.math.Interpolation easeOut;
    }

    /**
     * Template of a bullet: shape kind, size, hit radius and hit scale, color, glow, spin,
     * rotation, trail length and draw layer.
     */
    public static final class Template {
        public Color color;
        public int shape;
        public int layer;
        public float size;
        public float radius;
        public float hitScale;
        public float range;
        public float glow;
        public float spin;
        public float rotation;
        public int trailLength;
    }

    /**
     * Sizes of the bubbles a bullet emits.
     */
    public static final class BubbleSize {
        public static final int SMALL = 1, LARGE = 2;

        private BubbleSize() {
        }
    }

    /**
     * How emitted particles leave the bullet: radial sends them out in every direction.
     */
    public static final class BurstMode {
        public static final int radial = 0;

        private BurstMode() {
        }
    }

    /**
     * How a bullet fires its trail particles.
     */
    public static final class FireMode {
        public static final int DEFAULT = 0;

        private FireMode() {
        }
    }
}
