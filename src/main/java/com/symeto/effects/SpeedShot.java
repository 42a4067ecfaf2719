package com.symeto.effects;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * Particle whose speed and size pass through scale fields, rotated each render by the value taken
 * from p.spread.
 */
public class SpeedShot extends ParticleEntity {
    public static final class SpeedParams {
        public float speed;
        public Color color;
        public int layer;

        public float spread;

        public boolean aimed = true;
        public float length = 50f;
        public boolean fadeIn = true;
        public int delay = -1;
        private boolean hidden = false;

        // Settings under the names other scripts use; settle() carries those that were set into
        // the fields above before the shot starts.
        /** The shot's size; the bounds grow to twice this, like speed. */
        public float size;
        /** Draw layer, like layer. */
        public int drawLayer;
        /** How long the shot reaches, like length. */
        public float duration;
        /** Sprite index of the shot. */
        public int sprite;
        /** Turn rate of the shot. */
        public float spin;
        /** Draw layer, like layer. */
        public int shapeLayer;

        final void settle() {
            if (this.size > 0f) this.speed = this.size;
            if (this.duration > 0f) this.length = this.duration;
            if (this.drawLayer != 0) this.layer = this.drawLayer;
            if (this.shapeLayer != 0) this.layer = this.shapeLayer;
        }
    }

    /**
     * All scales start at 0 and resetScales returns them to 0 on reuse.
     */
    public float speedScale = 0f;
    public float sizeScale = 0f;
    public float alpha = 0f;
    private float pendingSpeed = 0f;
    private GameScreen screen;

    public SpeedShot(ReferencedPool reusablePool, GameScreen owner) {
        super(reusablePool, owner);
        this.screen = owner;
        resetScales();
    }

    @Override
    public final void prepare(GameScreen playScreen) {
        loadGraphics(playScreen);
        loadPhysics(playScreen);
        loadSounds(playScreen);
        loadEffects(playScreen);
        register(playScreen, BulletKind.SECONDARY);
        attachTo(playScreen);
    }

    @Override
    public final void update() {
        clearActions();
        clearTimers();
        clearTargets();
        clearVelocity();

        resetScales();

        resetPosition();
        resetRotation();
        resetColor();

        resetTexture();
        resetHitbox();

        resetFlags();
        pendingRemoval = false;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    private void resetScales() {
        this.speedScale = 0f;
        this.sizeScale = 0f;
        this.alpha = 0f;
        this.pendingSpeed = 0f;
    }

    @Override
    public final void setSpeed(float speed) {
        // With speedScale 0 the stored speed is always 0.
        super.setSpeed(speed * this.speedScale);
    }

    @Override
    public final void setColorAndSpeed(Color color, float speed) {
        super.setColorAndSpeed(color, speed * this.speedScale);
    }

    @Override
    public final float getSpeed() {
        return this.speedScale == 0f ? super.getSpeed() : super.getSpeed() / this.speedScale;
    }

    @Override
    public final void setWidth(float width) {
        // Width carries sizeScale times alpha. For example, 10 with 2 and 0.5 stores 10.
        super.setWidth(width * this.sizeScale * this.alpha);
    }

    @Override
    public final void setLength(float length) {
        super.setLength(length * this.sizeScale);
    }

    @Override
    public final float getWidth() {
        float scale = this.sizeScale * this.alpha;
        return scale == 0f ? super.getWidth() : super.getWidth() / scale;
    }

    @Override
    public final float getLength() {
        return this.sizeScale == 0f ? super.getLength() : super.getLength() / this.sizeScale;
    }

    @Override
    public final void render() {
        // pendingSpeed comes from p.spread and is applied on every render.
        rotate(this.pendingSpeed);
        super.render();
    }

    /**
     * Starts at once. Unlike fireDelayed, it has no delayed extend, so p.delay has no effect here.
     */
    public final SpeedShot activateIfMatch(SpeedShot.SpeedParams p) {
        p.settle();
        setMode(1);

        if (p.fadeIn) enableFade();

        if (p.aimed) {
            growTo(p.length, 15);
        }

        setSize(0f);

        setColor(p.color);
        layer = p.layer;

        setBounds(0f, 0f);
        this.pendingSpeed = p.spread;
        setColorAndSpeed(p.color, 0f);

        attach(Effects.Bounds.grow(this, p.speed * 2f, 10, Interpolation.k_2));
        return this;
    }

    /**
     * Inactive for delay frames, then its bounds expand to p.speed * 2.
     */
    public final SpeedShot fireDelayed(SpeedShot.SpeedParams p, int delay) {
        p.settle();
        setMode(1);

        if (p.fadeIn) enableFade();

        if (p.aimed) {
            growTo(p.length, 15);
        }

        if (!p.aimed && p.delay >= 0) {
            beginSequence();
            waitFrames(p.delay);
            attach(Sequence.Motion.extend(this, p.length));
            endSequence();
        }

        setSize(0f);

        setColor(p.color);
        layer = p.layer;

        setBounds(0f, 0f);
        active = false;
        setColorAndSpeed(p.color, 0f);

        beginSequence();
        waitFrames(delay);
        attach(Sequence.State.setActive(this, true));
        attach(Sequence.Bounds.expand(this, p.speed * 2f, this.screen.easing.standard));
        endSequence();
        return this;
    }

    @Override
    public final void setStage(GameStage stage) {
        currentStage = stage;
    }

    /** Starts the shot at once, as activateIfMatch. */
    public final SpeedShot configure(SpeedShot.SpeedParams p) {
        return this.activateIfMatch(p);
    }

    /** Same as activateIfMatch; the name some scripts use. */
    public final SpeedShot apply(SpeedShot.SpeedParams p) {
        return activateIfMatch(p);
    }

    /** Starts the shot at once, as activateIfMatch. */
    public final SpeedShot spawn(SpeedShot.SpeedParams p) {
        return activateIfMatch(p);
    }

    /** Starts the shot at once and keeps its hits on record for life frames (expireAfter). */
    public final SpeedShot spawnWithLife(SpeedShot.SpeedParams p, int life) {
        activateIfMatch(p);
        expireAfter(life);
        return this;
    }

    /** Opens the shot's sequence: the steps queued after it run in order (beginSequence). */
    public final void sync() {
        beginSequence();
    }

    /** Closes the sequence opened by sync (endSequence). */
    public final void end() {
        endSequence();
    }

    /** Keeps the shot through the stage's bullet clears, as keepAlive. */
    public final void persist() {
        keepAlive();
    }

    /** Holds the shot's queued steps for frames frames before the next one runs (waitFrames). */
    public final void setDelay(int frames) {
        waitFrames(frames);
    }

    /** Opens a block of steps that run in order; reset closes it (beginSequence). */
    public final void swapTarget() {
        beginSequence();
    }


    /** Starts the shot at once, as activateIfMatch; the name the spell patterns use. */
    public final SpeedShot obtain(SpeedShot.SpeedParams p) {
        return activateIfMatch(p);
    }
}
