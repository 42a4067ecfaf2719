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
 * Small dot or glow particle that grows its bounds to twice p.speed while standing still.
 */
public class AimedShot extends com.symeto.shot.pattern.basic.Shot {
    public static class AimedParams {
        public AimedParams() {}

        /**
         * Shallow copy; color is shared with p.
         */
        public AimedParams(AimedParams p) {
            this.speed = p.speed;
            this.color = p.color;
            this.layer = p.layer;
            this.aimed = p.aimed;
            this.delay = p.delay;
            this.length = p.length;
            this.fadeIn = p.fadeIn;
            this.glow = p.glow;
            this.size = p.size;
            this.radius = p.radius;
            this.sprite = p.sprite;
            this.kind = p.kind;
            this.type = p.type;
            this.spawnFlash = p.spawnFlash;
            this.tint = p.tint;
            this.outlineColor = p.outlineColor;
            this.amplitude = p.amplitude;
            this.lifetime = p.lifetime;
            this.grazeable = p.grazeable;
            this.range = p.range;
            this.guided = p.guided;
            this.guideLength = p.guideLength;
            this.additive = p.additive;
            this.drawLayer = p.drawLayer;
            this.extent = p.extent;
            this.style = p.style;
            this.palette = p.palette;
            this.aimAtPlayer = p.aimAtPlayer;
            this.hitRadius = p.hitRadius;
            this.angleOffset = p.angleOffset;
            this.scale = p.scale;
            this.rotates = p.rotates;
            this.cue = p.cue;
            this.texture = p.texture;
            this.colorSlot = p.colorSlot;
            this.spin = p.spin;
            this.rotation = p.rotation;
            this.shape = p.shape;
            this.hitScale = p.hitScale;
            this.trailLength = p.trailLength;
        }

        public float speed;
        public Color color;
        public int layer;
        public boolean aimed = true;
        /**
         * Negative disables the delayed extend for non-aimed shots.
         */
        public int delay = -1;
        public float length = 50f;
        public boolean fadeIn = true;
        public boolean glow = false;

        // Settings under the names other scripts use; settle() carries those that were set into
        // the fields above before the shot starts.
        /** The shot's size; the bounds grow to twice this, like speed. */
        public float size;
        public float radius;
        /** Bullet sprite kind (a GameConstants kind). */
        public int sprite;
        public int kind;
        public int type;
        /** False: no fade-in when the shot appears (fadeIn). */
        public boolean spawnFlash = true;
        /** The shot's color, like color. */
        public Color tint;
        public Color outlineColor;
        public float amplitude;
        public int lifetime;
        public boolean grazeable = true;
        public float range;
        /** Guide line of guideLength shown before the shot (aimed and length). */
        public boolean guided;
        public float guideLength;
        /** Glow (additive) sprite instead of the dot. */
        public boolean additive;
        /** Draw layer, like layer. */
        public int drawLayer;
        /** Guide line length, like length. */
        public float extent;
        /** Bullet style (a GameConstants style). */
        public int style;
        /** The shot's color from a palette, like color. */
        public Color palette;
        /** False: the shot is not aimed (aimed). */
        public boolean aimAtPlayer = true;
        // Kept for the scripts that set them as a shot preset (spell.pattern.MultiWaveSpell).
        public int hitRadius;
        public float angleOffset;
        public float scale;
        public boolean rotates = true;
        // Kept for the scripts that set them on a shot preset (attackpattern, boss2).
        public int shape;
        public float rotation;
        public float hitScale;
        public float spin;
        public int trailLength;

        /** Tint of the shot cue (the flash and sound before it fires); the shot color once settled. */
        public Color cue;
        /** Bullet sprite kind, like sprite (a GameConstants kind). */
        public int texture;

        final void settle() {
            if (this.extent > 0f) this.length = this.extent;
            if (this.palette != null) this.color = this.palette;
            if (!this.aimAtPlayer) this.aimed = false;
            if (this.size > 0f) this.speed = this.size;
            if (this.radius > 0f) this.speed = this.radius;
            if (this.tint != null) this.color = this.tint;
            if (!this.spawnFlash) this.fadeIn = false;
            if (this.additive) this.glow = true;
            if (this.drawLayer != 0) this.layer = this.drawLayer;
            if (this.guided) {
                this.aimed = true;
                if (this.guideLength > 0f) this.length = this.guideLength;
            }
            this.cue = this.color;
            if (this.texture != 0) this.sprite = this.texture;
        }

        /** The palette slot the shot is tinted from (a GameConstants colour slot), as the pattern6 spells set it. */
        public int colorSlot;
    }

    /** The shot settings under the name other scripts use. */
    public static class Params extends AimedParams {
        public Params() {}

        public Params(AimedParams p) {
            super(p);
        }
    }

    /**
     * Pool that builds new shots with the stage-bound constructor; filling goes straight to the
     * pool.
     */
    public static final class AimedShotFactory extends ObjectPool2<AimedShot> {
        private final GameScreen screen;
        private final GameStage stage;

        public AimedShotFactory(GameScreen playScreen, GameStage stage,
                                int filling) {
            super(filling);
            this.screen = playScreen;
            this.stage = stage;
        }

        @Override
        public final AimedShot create() {
            return new AimedShot(this.screen, this.stage);
        }

        /** A shot from the pool, as obtain. */
        public final AimedShot getValue() {
            return obtain();
        }

        /** Puts initialSize new shots into the pool. */
        public final void prefill() {
            for (int i = 0; i < this.initialSize; i++) {
                this.free.push(create());
            }
        }
    }

    private GameScreen screen;

    public AimedShot(ReferencedPool reusablePool, GameScreen playScreen) {
        super(reusablePool, playScreen);
        this.screen = playScreen;
    }

    public AimedShot(GameScreen playScreen, GameStage stage) {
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
        // Speed is stored three times larger. For example, 4 stores 12 and getSpeed returns 4.
        super.setSpeed(speed * 3f);
        this.speed = speed;
    }

    @Override
    public final void setColorAndSpeed(Color color, float speed) {
        super.setColorAndSpeed(color, speed * 3f);
    }

    @Override
    public final float getSpeed() {
        return super.getSpeed() / 3f;
    }

    /**
     * Starts the shot at once: bounds grow from 0 to p.speed * 2 over 10 frames.
     */
    public final AimedShot addAction(AimedShot.AimedParams p) {
        p.settle();
        this.speed = p.speed;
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

        if (p.glow) {
            setTexture(Assets.Regions.GLOW_BODY);
            setOverlay(Assets.Regions.GLOW_OVERLAY);
        } else {
            setTexture(Assets.Regions.DOT_BODY);
            setOverlay(Assets.Regions.DOT_OVERLAY);
        }

        setColor(p.color);
        layer = p.layer;

        setBounds(0f, 0f);
        // Speed 0 keeps the particle in place while it grows.
        setColorAndSpeed(p.color, 0f);

        attach(Effects.Bounds.grow(this, p.speed * 2f, 10, this.screen.easing.standard));
        return this;
    }

    @Override
    public final void setStage(GameStage stage) {
        currentStage = stage;
    }

    /**
     * Like addAction, but inactive for delay frames before the bounds expand.
     */
    public final AimedShot fireDelayed(AimedShot.AimedParams p, int delay) {
        p.settle();
        this.speed = p.speed;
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

        if (p.glow) {
            setTexture(Assets.Regions.GLOW_BODY);
            setOverlay(Assets.Regions.GLOW_OVERLAY);
        } else {
            setTexture(Assets.Regions.DOT_BODY);
            setOverlay(Assets.Regions.DOT_OVERLAY);
        }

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

    // Starting the shot under the names other scripts use.
    public final AimedShot withParams(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot spawn(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot configure(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot init(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot apply(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot setParams(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot applyParams(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot init(AimedShot.AimedParams p, int delay) {
        return this.fireDelayed(p, delay);
    }

    public final AimedShot setup(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot create(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot build(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot obtain(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    public final AimedShot withParamsAt(AimedShot.AimedParams p, int delay) {
        return this.fireDelayed(p, delay);
    }

    // Values other scripts set on a shot; kept for the code that reads them.
    /** Bullet sprite kind (a GameConstants sprite), as setSprite sets it. */
    public int sprite;
    public int style;
    public int renderMode;
    public int drawOrder;

    /** Same as {@link #addAction(AimedShot.AimedParams)}; the names some scripts use. */
    public final AimedShot activateIfMatch(AimedShot.AimedParams p) {
        return addAction(p);
    }

    public final AimedShot fire(AimedShot.AimedParams p) {
        return addAction(p);
    }

    public final AimedShot accept(AimedShot.AimedParams p) {
        return addAction(p);
    }

    public final void setSprite(int sprite) {
        this.sprite = sprite;
    }

    /** Waits in the open sequence until flag is raised, as awaitFlag. */
    public final void await(com.symeto.SymeTo.Utils.BooleanState flag) {
        awaitFlag(flag);
    }

    public final void copyVelocity(com.symeto.SymeTo.marker.MarkerItem v) {
        this.velocity.set(v.a, v.b);
    }

    /** The trial scripts' names for beginSequence and endSequence. */
    public final void beginPhase() {
        beginSequence();
    }

    public final void finishPattern() {
        endSequence();
    }

    /**
     * The laser pools hand out this shot type, while the scripts pass laser settings: these take
     * a laser from the game's laser pool on this shot's stage and start it with p.
     */
    public final com.symeto.shot.pattern.LaserShot spawn(com.symeto.shot.pattern.LaserShot.LaserParams p) {
        return this.screen.lasers.obtain(this.screen, this.stage).activateIfMatch(p);
    }

    public final com.symeto.shot.pattern.LaserShot obtain(com.symeto.shot.pattern.LaserShot.LaserParams p) {
        return spawn(p);
    }

    public final com.symeto.shot.pattern.LaserShot create(com.symeto.shot.pattern.LaserShot.LaserParams p) {
        return spawn(p);
    }

    public final com.symeto.shot.pattern.LaserShot configure(com.symeto.shot.pattern.LaserShot.LaserParams p) {
        return spawn(p);
    }

    public final com.symeto.shot.pattern.LaserShot obtainDelayed(com.symeto.shot.pattern.LaserShot.LaserParams p, int delay) {
        return this.screen.lasers.obtain(this.screen, this.stage).shootDelayed(p, delay);
    }

    public final com.symeto.shot.pattern.LaserShot withStyle(com.symeto.shot.pattern.LaserShot.Style s) {
        return this.screen.lasers.obtain(this.screen, this.stage).withStyle(s);
    }

    /**
     * The ring scripts take their rings from the same pool call: these take a ring from the game's
     * ring pool on this shot's stage and start it with o.
     */
    public final RingEffect create(RingEffect.Options o) {
        return this.screen.ringShots.obtain(this.screen, this.stage).activateIfMatch(o);
    }

    // Names other scripts use for the sequence and base calls.
    /** Opens the shot's sequence (beginSequence). */
    public final void enable() {
        beginSequence();
    }

    /** Waits in the open sequence until flag is raised, as awaitFlag. */
    public final void bindFlag(com.symeto.SymeTo.Utils.BooleanState flag) {
        awaitFlag(flag);
    }

    /** Waits in the open sequence until filter is released, as awaitFlag. */
    public final void setFilter(com.symeto.SymeTo.Utils.ColorFilter filter) {
        awaitFlag(filter);
    }

    /** Closes the shot's sequence (endSequence). */
    public final void finishSetup() {
        endSequence();
    }

    public final void setCoordinates(float x, float y) {
        setPosition(x, y);
    }

    public final void offset(int dx, int dy) {
        translate(dx, dy);
    }

    public final void setAngleMode(com.symeto.SymeTo.Utils.Rotation angle) {
        setAngle(angle);
    }

    /** How far past the stage edge the shot lives, as setCullArea. */
    public final void setMargin(float margin, int mode) {
        setCullArea(margin, mode);
    }

    public final void setHitbox(float margin, int mode) {
        setCullArea(margin, mode);
    }

    public final void addHitListener(com.symeto.SymeTo.bullet.Callbacks.DualArgCallback callback) {
        addAction(callback);
    }

    // Values other scripts set on a shot; kept for the code that reads them.
    /** False: the shot is not removed off screen. */
    public boolean culled = true;
    /** Draw layer of the shot's glow (a GameConstants layer). */
    public int blendLayer;
    /** Shot kind (a GameConstants type). */
    public int type;
    /** Bullet sprite kind, like sprite (a GameConstants kind). */
    public int texture;

    /** Draws region over the body, as setOverlayRegion. */
    public final void setOverlay(com.badlogic.gdx.graphics.g2d.o region) {
        setOverlayRegion(region);
    }

    // Values the entity shots (SymeTo.entity.shot.Shot) set when they are built.
    /** How many shots this one stands for, as setCount sets it. */
    public int count;
    /** Frames the shot lives; kept for the code that reads it. */
    public int lifespan;
    /** Shot state (a GameConstants state). */
    public int state;
    /** Speed the shot was last given (setSpeed or the params it started with), as the caller gave it. */
    public float speed;

    /**
     * The shaders a shot can draw with, by render mode: blend.primary for the body and
     * blend.secondary for the glow. Unset (null) shaders leave the batch's own shader in use.
     */
    public static final class RenderModes {
        public static final class Pair {
            public com.badlogic.gdx.graphics.glutils.ShaderProgram primary, secondary;
        }

        public final Pair blend = new Pair();
    }

    public final RenderModes renderModes = new RenderModes();
    /** Shader of the shot's glow, as setSecondaryShader sets it. */
    public com.badlogic.gdx.graphics.glutils.ShaderProgram secondaryShader;

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setSecondaryShader(com.badlogic.gdx.graphics.glutils.ShaderProgram shader) {
        this.secondaryShader = shader;
    }

    /** The speeds the shot starts at (launch) and settles to (drift). */
    public final void setSpeedRamp(float launch, float drift) {
        setLaunchSpeed(launch);
        setDriftSpeed(drift);
    }

    /** Share of the velocity the shot loses each frame, as setFriction sets it (0 keeps it). */
    public float friction;

    public final void setFriction(float friction) {
        this.friction = friction;
    }

    @Override
    public void updateTargetLine() {
        super.updateTargetLine();
        if (this.friction != 0f) {
            this.velocity.a *= 1f - this.friction;
            this.velocity.b *= 1f - this.friction;
        }
    }

    /** The bullet group the spell patterns hand the shot (PatternEnemy.bulletGroup). */
    public int group;

    public final void setGroup(int group) {
        this.group = group;
    }

    /** Places the shot at c. */
    public final void setCenter(com.badlogic.gdx.math.Vector2 c) {
        this.position.set(c.a, c.b);
    }

    /** Scales the shot's current speed by scale. */
    public final void setSpeedScale(float scale) {
        setSpeed(getSpeed() * scale);
    }

    /** Opens the shot's sequence: the steps queued after it run in order (beginSequence). */
    public final void sync() {
        beginSequence();
    }

    /** Closes the sequence opened by sync (endSequence). */
    public final void end() {
        endSequence();
    }

    /** Waits in the open sequence until flag is raised, as awaitFlag. */
    public final void linkFlag(com.symeto.SymeTo.Utils.BooleanState flag) {
        awaitFlag(flag);
    }

    /** Keeps the shot through the stage's bullet clears, as keepAlive. */
    public final void persist() {
        keepAlive();
    }

    /** Holds the shot's queued steps for frames frames (waitFrames), the name some scripts use. */
    public final void hold(int frames) {
        waitFrames(frames);
    }

    /** Sets the bullet sprite kind (a GameConstants kind), as setSprite. */
    public final void setKind(int kind) {
        setSprite(kind);
    }

    /** The palette slot the shot takes its colour from (a GameConstants colour slot, setColor(shotColor)). */
    public int colorSlot;

    public final void setColor(int colorSlot) {
        this.colorSlot = colorSlot;
    }

    /** The shot swells by amount (a percentage) and back over frames (shot.pulse(30, 15)). */
    public final void pulse(float amount, int frames) {
        addAction(actions.alpha.pulse(this, amount / 100f, frames));
    }

    /** Same as {@link #addAction(AimedShot.AimedParams)}, under the name the ring carriers' shots are made by. */
    public final AimedShot createShot(AimedShot.AimedParams p) {
        return this.addAction(p);
    }

    /** Colour index the ring carriers' shots are given (GameConstants.SHOT_COLOR). */
    public int color;

    /**
     * Closes the links made on this shot (linkTo its centre and its handle, the handle linked back):
     * the shot is activated when the next change reaches it, as a countdown with no count (createCountdown).
     */
    public final void finishLinking() {
        createCountdown();
    }
}
