/*
 * Runs pooled laser shots from a LaserParams bundle. activateIfMatch starts a laser at once, and
 * shootDelayed starts it after a delay. Both first call settle so the alias fields override the
 * main ones. They then pick how the laser expires, set its growth, color, thickness and per-render
 * turn, and queue a turn to angle plus growth of the bounds. Four scale fields multiply values on
 * their way into the base entity and divide them on the way back out, and update resets them to 1
 * when the laser is reused. Style and AimedParams are turned into a LaserParams and started the
 * same way, and the many short methods only forward to these calls or set flags.
 */
package com.symeto.shot.pattern;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.entity.ScalableEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.types.BulletKind;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

public class LaserShot extends ScalableEntity {
    /**
     * One laser start's settings. settle writes into this object, so a params object passed twice
     * keeps the values it carried over the first time.
     */
    public static final class LaserParams {
        public LaserParams() {}

        /**
         * Shallow copy: color, tint and targets are the same objects as in p.
         */
        public LaserParams(LaserParams p) {
            this.speed = p.speed;
            this.color = p.color;
            this.layer = p.layer;
            this.count = p.count;
            this.width = p.width;
            this.angle = p.angle;
            this.aimed = p.aimed;
            this.lifetime = p.lifetime;
            this.targets = p.targets;
            this.length = p.length;
            this.fadeOut = p.fadeOut;
            this.repeatDelay = p.repeatDelay;
            this.flip = p.flip;
            this.glow = p.glow;
            this.rotation = p.rotation;
            this.tint = p.tint;
            this.size = p.size;
            this.spin = p.spin;
            this.variant = p.variant;
            this.sprite = p.sprite;
            this.hitboxScale = p.hitboxScale;
            this.damage = p.damage;
            this.alpha = p.alpha;
            this.opacity = p.opacity;
            this.zone = p.zone;
            this.fadeFrames = p.fadeFrames;
            this.fadeIn = p.fadeIn;
            this.fadeTime = p.fadeTime;
            this.startOffset = p.startOffset;
            this.offset = p.offset;
            this.velocity = p.velocity;
            this.range = p.range;
            this.depth = p.depth;
            this.rotates = p.rotates;
            this.grazeable = p.grazeable;
            this.showHead = p.showHead;
            this.collidable = p.collidable;
            this.delay = p.delay;
            this.collides = p.collides;
            this.showsWarning = p.showsWarning;
            this.fadesIn = p.fadesIn;
        }

        public float speed;
        public Color color;
        public int layer;
        public int count;
        public float width;
        public float angle;

        public boolean aimed = true;
        /**
         * Frames before the laser expires, used only when fadeOut is false; with targets set, it
         * goes to trackExpiry along with that list.
         */
        public int lifetime = 10;
        public a_2<ManagedEntity.ExpiringEntry> targets = null;

        public float length = 50f;
        /**
         * True (the default) calls keepAlive and ignores lifetime and targets.
         */
        public boolean fadeOut = true;
        /**
         * Frames a non-aimed laser waits before extending to length; a negative value skips the
         * extension.
         */
        public int repeatDelay = -1;

        /**
         * True makes the start call setColorAndSpeed(color, 0) after refresh.
         */
        public boolean flip = false;
        public boolean glow = true;
        /**
         * Turn applied on every render through pendingAngle, so it adds up frame after frame.
         */
        public float rotation = 0f;

        /**
         * Copied into lastFrame when the laser starts; it may stay null.
         */
        public Color tint = null;

        // Settings under the names other scripts use; settle() carries those that have a field
        // above into it before the laser starts, the rest are kept for the scripts that read them.
        /** The laser's size; the bounds grow to twice this, like speed. */
        public float size;
        /** Turn per frame, applied on every render like rotation. */
        public float spin;
        /** The laser's variant (setVariant), like count. */
        public int variant;
        /** Bullet sprite kind (a GameConstants sprite). */
        public int sprite;
        public float hitboxScale;
        public int damage;
        public float alpha;
        public float opacity;
        /** Drawing zone (a GameConstants zone). */
        public int zone;
        public int fadeFrames;
        public int fadeIn;
        public float fadeTime;
        public float startOffset;
        public float offset;
        public float velocity;
        public float range;
        public float depth;
        public boolean rotates = true;
        public boolean grazeable = true;
        public boolean showHead = true;
        public boolean collidable = true;
        /** Frames before a non-aimed laser extends, like repeatDelay; negative skips it. */
        public int delay = -1;
        /** False: the laser does not collide, like collidable. */
        public boolean collides = true;
        public boolean showsWarning = true;
        public boolean fadesIn;

        /**
         * Aliases win only when set to a non-default value. So a size of 0 or a variant of 0 can
         * never override speed or count. Example: delay 0 with repeatDelay -1 gives repeatDelay 0.
         * Running settle again gives the same result.
         */
        final void settle() {
            if (this.delay >= 0) this.repeatDelay = this.delay;
            if (!this.collides) this.collidable = false;
            if (this.size > 0f) this.speed = this.size;
            if (this.spin != 0f) this.rotation = this.spin;
            if (this.variant != 0) this.count = this.variant;
        }
    }

    private GameScreen screen;
    /**
     * Turn added on each render; comes from p.rotation and is reset to 0 when the laser is reused.
     */
    private float pendingAngle = 0f;
    /**
     * scaleX2 scales speed, scaleY2 scales size, widthScale times heightScale scales width, and
     * heightScale alone scales length. Each getter divides by the same factor so that it reads
     * back the value that was set. The scales must stay nonzero for that to hold.
     */
    public float scaleX2;
    public float scaleY2;
    public float widthScale;
    public float heightScale;


    /**
     * resetScales leaves every scale at 1, so width, length, speed and size pass through
     * unchanged until they are changed.
     */
    public LaserShot(ReferencedPool reusablePool, GameScreen playScreen) {
        super(reusablePool, playScreen);
        screen = playScreen;
        resetScales();
    }

    public final void initialize(GameScreen playScreen) {
        loadGraphics(playScreen);
        loadPhysics(playScreen);
        loadSounds(playScreen);
        loadEffects(playScreen);
        register(playScreen, BulletKind.PRIMARY);
        attachTo(playScreen);
    }

    @Override
    public final void update() {
        clearActions();
        clearTimers();
        clearTargets();
        clearVelocity();

        resetScales();
        this.scaled = true;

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
        this.scaleX2 = 1f;
        this.scaleY2 = 1f;
        this.widthScale = 1f;
        this.heightScale = 1f;
        this.pendingAngle = 0f;
    }

    @Override
    public final void setWidth(float width) {
        // Example: width 10 with widthScale 2 and heightScale 1.5 stores 30, and getWidth returns
        // 30 / 3 = 10.
        super.setWidth(width * this.widthScale * this.heightScale);
    }

    @Override
    public final float getWidth() {
        return super.getWidth() / (this.widthScale * this.heightScale);
    }

    @Override
    public final void setLength(float length) {
        // Length scales by heightScale only, while width uses both factors.
        super.setLength(length * this.heightScale);
    }

    @Override
    public final float getLength() {
        return super.getLength() / this.heightScale;
    }

    @Override
    public final void setSpeed(float speed) {
        // setColorAndSpeed and getSpeed use the same scaleX2, so both speed paths agree.
        super.setSpeed(speed * this.scaleX2);
    }

    @Override
    public final void setColorAndSpeed(Color color, float speed) {
        super.setColorAndSpeed(color, speed * this.scaleX2);
    }

    @Override
    public final float getSpeed() {
        return super.getSpeed() / this.scaleX2;
    }

    @Override
    public final void setSize(float scaleY) {
        // Example: setSize(4) with scaleY2 2 stores 8, and getSize returns 4.
        super.setSize(scaleY * this.scaleY2);
    }

    @Override
    public final float getSize() {
        return super.getSize() / this.scaleY2;
    }

    @Override
    public final void render() {
        // Turns before drawing on each render. With rotation 2, the laser has turned 60 in all
        // after 30 renders.
        rotate(this.pendingAngle);
        super.render();
    }

    /**
     * Builds the laser in one pass. The expiry is picked with fadeOut first, then targets, then
     * lifetime (10 by default). Aimed lasers grow to length. Size and bounds start at 0, so the
     * attached effects grow the laser from nothing. It turns to angle over 5 and grows its bounds
     * to twice speed over 10: speed 20 reaches 40.
     */
    public final LaserShot activateIfMatch(LaserShot.LaserParams p) {
        p.settle();
        // After settle, count holds variant when variant is nonzero.
        setVariant(p.count);

        if (p.fadeOut) {
            keepAlive();
        } else if (p.targets != null) {
            trackExpiry(p.lifetime, p.targets);
        } else {
            expireAfter(p.lifetime);
        }

        if (p.aimed) {
            growTo(p.length, 15);
        }

        // Runs only for lasers that are not aimed; aimed lasers use growTo above instead.
        if (!p.aimed && p.repeatDelay >= 0) {
            beginSequence();
            waitFrames(p.repeatDelay);
            attach(Sequence.Motion.extend(this, p.length));
            endSequence();
        }

        setSize(0f);

        // Keeps the tint, which may be null, before the color is set.
        this.lastFrame = p.tint;

        setColor(p.color);
        layer = p.layer;

        // Bounds start at zero for the growth effect below, and the thickness is set from width on
        // its own.
        setBounds(0f, 0f);
        setThickness(p.width);

        this.pendingAngle = p.rotation;

        // Sets the glow sprite only when glow is true; otherwise the sprite is left as it is.
        if (p.glow) {
            setSprite(Assets.Sprites.GLOW);
        }

        refresh();

        if (p.flip) {
            setColorAndSpeed(p.color, 0f);
        }


        attach(Effects.Rotation.turnTo(this, p.angle, 5, Interpolation.a));
        attach(Effects.Bounds.grow(this, p.speed * 2, 10, this.screen.easing.standard));
        return this;
    }

    /**
     * Same setup as activateIfMatch, but the laser stays inactive. A sequence waits delay frames,
     * then activates it, turns it to angle and expands the bounds to twice speed. A non-aimed
     * laser with repeatDelay at or above 0 also gets its own separate extend sequence.
     */
    public final LaserShot shootDelayed(LaserShot.LaserParams p, int delay) {
        p.settle();
        setVariant(p.count);

        if (p.fadeOut) {
            keepAlive();
        } else if (p.targets != null) {
            trackExpiry(p.lifetime, p.targets);
        } else {
            expireAfter(p.lifetime);
        }

        if (p.aimed) {
            growTo(p.length, 15);
        }

        if (!p.aimed && p.repeatDelay >= 0) {
            beginSequence();
            waitFrames(p.repeatDelay);
            attach(Sequence.Motion.extend(this, p.length));
            endSequence();
        }

        setSize(0f);

        this.lastFrame = p.tint;

        setColor(p.color);
        layer = p.layer;

        setBounds(0f, 0f);
        setThickness(p.width);

        this.pendingAngle = p.rotation;

        if (p.glow) {
            setSprite(Assets.Sprites.GLOW);
        }

        refresh();
        // Keeps the laser inactive until the setActive step of the sequence below runs.
        active = false;

        if (p.flip) {
            setColorAndSpeed(p.color, 0f);
        }

        // The order inside the sequence puts activation right after the delay, before the turn and
        // the bounds expansion.
        beginSequence();
        waitFrames(delay);
        attach(Sequence.State.setActive(this, true));
        attach(Sequence.Rotation.rotateTo(this, p.angle, 5, Interpolation.a));
        attach(Sequence.Bounds.expand(this, p.speed * 2, this.screen.easing.standard));
        endSequence();
        return this;
    }

    /** Same as {@link #activateIfMatch}; the name some scripts use. */
    public final LaserShot build(LaserShot.LaserParams p) {
        return activateIfMatch(p);
    }

    /** Same as {@link #activateIfMatch}; the name some scripts use. */
    public final LaserShot apply(LaserShot.LaserParams p) {
        return activateIfMatch(p);
    }

    @Override
    public final void setStage(GameStage stage) {
        currentStage = stage;
    }

    /**
     * Shot look under the names the trail and ring scripts use. withStyle carries it into a
     * LaserParams; trailLength and destroyable are kept for the scripts that read them.
     */
    public static class Style {
        public float size;
        public Color color;
        public int sprite;
        public int layer;
        public float spin;
        public float hitboxScale;
        public int trailLength;
        public boolean destroyable = true;

        public Style() {}

        /** Shallow copy; color is shared with s. */
        public Style(Style s) {
            this.size = s.size;
            this.color = s.color;
            this.sprite = s.sprite;
            this.layer = s.layer;
            this.spin = s.spin;
            this.hitboxScale = s.hitboxScale;
            this.trailLength = s.trailLength;
            this.destroyable = s.destroyable;
        }
    }

    // Flags and values other scripts set on a laser; they are kept for the code that reads them.
    public float zIndex;
    public float thickness;
    public float trailWidth;
    public float lengthScale = 1f;
    public float size;
    public int trailTexture;
    public int stuckFrames;
    public boolean collides = true;
    public boolean solid = true;
    public boolean interactive = true;
    public boolean cullOffscreen = true;
    public boolean grazeEnabled = true;
    public boolean autoRemove = true;
    public boolean autoRotate = true;
    public boolean lockAngle;
    public boolean showHead = true;
    /** True for a trail segment, which follows the laser before it. */
    public boolean segment;
    /** The next laser of a chain (setNext). */
    public LaserShot next;

    /** Starts the laser with the settings of s (see activateIfMatch). */
    public final LaserShot withStyle(Style s) {
        // Carries only size, color, sprite, layer, spin and hitboxScale, and everything else keeps
        // the LaserParams defaults (aimed, fadeOut). Example: size 8 and spin 3 become speed 8 in
        // settle, so the bounds grow to 16 and the laser turns 3 per render.
        LaserShot.LaserParams p = new LaserShot.LaserParams();
        p.size = s.size;
        p.color = s.color;
        p.sprite = s.sprite;
        p.layer = s.layer;
        p.spin = s.spin;
        p.hitboxScale = s.hitboxScale;
        return activateIfMatch(p);
    }

    /** Same as {@link #activateIfMatch}; the names some scripts use. */
    public final LaserShot create(LaserShot.LaserParams p) {
        return activateIfMatch(p);
    }

    public final LaserShot configure(LaserShot.LaserParams p) {
        return activateIfMatch(p);
    }

    public final LaserShot obtain(LaserShot.LaserParams p) {
        return activateIfMatch(p);
    }

    /** Starts the laser with the settings of a shot's AimedParams that a laser has. */
    public final LaserShot create(com.symeto.effects.AimedShot.AimedParams a) {
        // Carries only the listed fields. AimedParams.settle is not called, so tint is the only
        // AimedParams alias read here. a.delay lands in LaserParams.delay, and settle moves it
        // into repeatDelay when it is 0 or more.
        LaserShot.LaserParams p = new LaserShot.LaserParams();
        p.speed = a.speed;
        p.color = a.tint != null ? a.tint : a.color;
        p.layer = a.layer;
        p.aimed = a.aimed;
        p.delay = a.delay;
        p.length = a.length;
        p.size = a.size;
        p.sprite = a.sprite;
        p.grazeable = a.grazeable;
        p.range = a.range;
        return activateIfMatch(p);
    }

    public final void kill() {
        remove();
    }

    public final void setXY(float x, float y) {
        setPosition(x, y);
    }

    public final void shift(float dx, float dy) {
        translate(dx, dy);
    }

    /** Puts the laser on its owner (its parent): offset 0. */
    public final void snapToAnchor() {
        setPosition(0f, 0f);
    }

    /** Turns the laser with its owner. */
    public final void alignToOwner() {
        inheritRotation();
    }

    public final void setSpriteRotation(float degrees) {
        setRotation(degrees);
    }

    public final void stopMotion() {
        stopMovement();
    }

    public final void makeVisible() {
        setVisible(true);
    }

    public final void hideHead() {
        this.showHead = false;
    }

    public final void applyLayer() {
        // The cast truncates toward zero: zIndex 2.7 gives layer 2, and -1.5 gives -1.
        layer = (int) this.zIndex;
    }

    public final void disableHit() {
        // Sets the flag that scripts read and also turns off collision in the base entity.
        this.collides = false;
        disableCollision();
    }

    /** Marks the laser as a trail segment. */
    public final void markSegment() {
        this.segment = true;
    }

    /**
     * makeSegment, makeTrail and markTrailSegment are other names for markSegment.
     */
    public final void markAsSegment() {
        markSegment();
    }

    public final void makeSegment() {
        markSegment();
    }

    public final void makeTrail() {
        markSegment();
    }

    public final void markTrailSegment() {
        markSegment();
    }

    /** Links next after this laser in a chain. */
    public final void setNext(LaserShot next) {
        this.next = next;
    }

    /**
     * attachNext and attachTrail are other names for setNext.
     */
    public final void attachNext(LaserShot next) {
        setNext(next);
    }

    public final void attachTrail(LaserShot next) {
        setNext(next);
    }

    /** The hit callback's names. */
    public final void addCallback(com.symeto.SymeTo.bullet.Callbacks.DualArgCallback callback) {
        // All four callback names go to the base's addAction overload that takes a callback, not
        // to the one that starts the laser.
        addAction(callback);
    }

    public final void setCallback(com.symeto.SymeTo.bullet.Callbacks.DualArgCallback callback) {
        addAction(callback);
    }

    public final void setHitListener(com.symeto.SymeTo.bullet.Callbacks.DualArgCallback callback) {
        addAction(callback);
    }

    public final void addHitListener(com.symeto.SymeTo.bullet.Callbacks.DualArgCallback callback) {
        addAction(callback);
    }

    /** activateIfMatch and shootDelayed under the patterns/aimed spell's names (forStage(...).spawn(p), spawnDelayed(p, delay)). */
    public final LaserShot spawn(LaserShot.LaserParams p) {
        return activateIfMatch(p);
    }

    public final LaserShot spawnDelayed(LaserShot.LaserParams p, int delay) {
        return shootDelayed(p, delay);
    }
}
