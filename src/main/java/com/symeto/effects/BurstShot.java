package com.symeto.effects;

import com.badlogic.gdx.graphics.Color;
import com.symeto.SymeTo.Utils.ObjectPool2;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.entity.ParticleEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * Textured burst particle. Speed is scaled by spread, and bounds keep the texture's
 * height-to-width ratio.
 */
public class BurstShot extends ParticleEntity {
    public static class BurstParams {
        public float speed;
        public Color color;
        public int layer;

        public boolean aimed = true;
        public boolean fadeIn = true;
        public float length = 100f;
        public int delay = -1;
        /** Bullet sprite kind (a GameConstants sprite). */
        public int sprite;

        public BurstParams() { }

        public BurstParams(BurstShot.BurstParams p) {
            this.speed = p.speed;
            this.color = p.color;
            this.layer = p.layer;
            this.aimed = p.aimed;
            this.delay = p.delay;
            this.fadeIn = p.fadeIn;
            this.length = p.length;
            this.sprite = p.sprite;
            this.size = p.size;
            this.kind = p.kind;
            this.spawnFlash = p.spawnFlash;
            this.tint = p.tint;
            this.colorIndex = p.colorIndex;
            this.lifetime = p.lifetime;
            this.cue = p.cue;
        }

        // Settings under the names the boss scripts use; settle() carries those that were set
        // into the fields above before the shot starts.
        /** The shot's size; the bounds grow to twice this, like speed. */
        public float size;
        /** Bullet sprite kind (a GameConstants kind). */
        public int kind;
        /** False: no fade-in when the shot appears (fadeIn). */
        public boolean spawnFlash = true;
        /** The shot's color, like color. */
        public Color tint;
        /** Palette slot (a GameConstants COLOR_ value). */
        public int colorIndex;
        public float lifetime;

        /** Tint of the shot cue (the flash and sound before it fires); the shot color once settled. */
        public Color cue;

        final void settle() {
            if (this.size > 0f) this.speed = this.size;
            if (this.tint != null) this.color = this.tint;
            if (!this.spawnFlash) this.fadeIn = false;
            this.cue = this.color;
        }
    }

    /** Burst settings with the path values the boss scripts copy from a path point. */
    public static class Params extends BurstParams {
        public float startX;
        public float startY;
        public com.badlogic.gdx.math.Vector2 target;
        public com.badlogic.gdx.math.Vector2 position;
        public float angle;
        public int count;

        public Params() { }

        public Params(BurstShot.BurstParams p) {
            super(p);
        }
    }

    /**
     * Pool sized to 1000 shots, each bound to the given screen and stage.
     */
    public static final class BurstShotFactory extends ObjectPool2<BurstShot> {
        private GameScreen screen;
        private GameStage stage;

        public BurstShotFactory(GameScreen playScreen, GameStage stage) {
            super(1000);
            this.screen = playScreen;
            this.stage = stage;
        }

        @Override
        public final BurstShot create() {
            return new BurstShot(this.screen, this.stage);
        }
    }

    /**
     * Speeds are stored three times larger; getSpeed divides back.
     */
    private float spread = 3f;
    private float aspectRatio;
    private GameScreen screen;

    public BurstShot(ReferencedPool reusablePool, GameScreen owner) {
        super(reusablePool, owner);
        this.screen = owner;
    }

    public BurstShot(GameScreen playScreen, GameStage stage) {
        super(playScreen, stage);
        this.screen = playScreen;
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

    @Override
    public final void setSpeed(float speed) {
        super.setSpeed(speed * this.spread);
    }

    @Override
    public final void setColorAndSpeed(Color color, float speed) {
        super.setColorAndSpeed(color, speed * this.spread);
    }

    @Override
    public final void setBounds(float speedX, float speedY) {
        // Only the Y value is scaled. aspectRatio is 0 until one of the fire methods sets it, so
        // both set it before calling setBounds.
        super.setBounds(speedX, speedY * this.aspectRatio);
    }

    @Override
    public final float getWidth() {
        return super.getWidth();
    }

    @Override
    public final float getSpeed() {
        return super.getSpeed() / this.spread;
    }

    /**
     * Starts at once at full size, moving at p.speed.
     */
    public final BurstShot activateIfMatch(BurstShot.BurstParams p) {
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

        setSize(p.speed);

        // keeps the texture's proportions when the bounds are set
        this.aspectRatio = (float) Assets.Regions.BURST_BODY.height / Assets.Regions.BURST_BODY.width;

        setTexture(Assets.Regions.BURST_BODY);
        setColor(p.color);
        setOverlay(Assets.Regions.BURST_OVERLAY);

        setBounds(p.speed * 2f,
                p.speed * 2f);
        layer = p.layer;
        setColorAndSpeed(p.color, p.speed);
        return this;
    }

    /**
     * Starts at size 0 and stays inactive for delay frames, then its bounds expand to p.speed * 2.
     */
    public final BurstShot fireDelayed(BurstShot.BurstParams p, int delay) {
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

        this.aspectRatio = (float) Assets.Regions.BURST_BODY.height / Assets.Regions.BURST_BODY.width;

        setTexture(Assets.Regions.BURST_BODY);
        setColor(p.color);
        setOverlay(Assets.Regions.BURST_OVERLAY);

        setBounds(0f, 0f);
        layer = p.layer;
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

    /** Starting the shot under the name the boss helpers use (activateIfMatch). */
    public final BurstShot setup(BurstShot.BurstParams p) {
        return this.activateIfMatch(p);
    }

    /** Starts the shot, as activateIfMatch; the name the spell cards use. */
    public final BurstShot configure(BurstShot.BurstParams p) {
        return this.activateIfMatch(p);
    }

    /** Starts the shot, as activateIfMatch; the name the boss scripts use. */
    public final BurstShot init(BurstShot.BurstParams p) {
        return this.activateIfMatch(p);
    }

    /** Starts the shot, as activateIfMatch; the names the pattern4 tasks use. */
    public final BurstShot spawn(BurstShot.BurstParams p) {
        return this.activateIfMatch(p);
    }

    public final BurstShot create(BurstShot.BurstParams p) {
        return this.activateIfMatch(p);
    }

    // Values other scripts set on a shot; kept for the code that reads them.
    public int renderOrder;
    public int linkLayer;
    public int role;
    public int style;
    public int colorIndex;

    /** Same as {@link #activateIfMatch}; the names some scripts use. */
    public final BurstShot apply(BurstShot.BurstParams p) {
        return activateIfMatch(p);
    }

    public final BurstShot withParams(BurstShot.BurstParams p) {
        return activateIfMatch(p);
    }

    public final BurstShot setParams(BurstShot.BurstParams p) {
        return activateIfMatch(p);
    }

    public final BurstShot launch(BurstShot.BurstParams p) {
        return activateIfMatch(p);
    }

    /** Same as {@link #fireDelayed}. */
    public final BurstShot launchOrdered(BurstShot.BurstParams p, int delay) {
        return fireDelayed(p, delay);
    }

    /** Shifts the shot by (dx, dy), as translate. */
    public final void nudge(float dx, float dy) {
        translate(dx, dy);
    }

    /** Keeps the parent's rotation after setParent, as lockToParent. */
    public final void snapToParent() {
        lockToParent();
    }

    /** Draws region over the body, as setOverlayRegion. */
    public final void setOverlay(com.badlogic.gdx.graphics.g2d.o region) {
        setOverlayRegion(region);
    }

    /** Turns the shot to face the given angle in degrees. */
    public final void setFacing(float degrees) {
        setRotationFromDegrees(degrees);
    }

    /** The palette slot the shot takes its colour from (a GameConstants colour slot, setColor(shotColor)). */
    public int colorSlot;

    public final void setColor(int colorSlot) {
        this.colorSlot = colorSlot;
    }
}
