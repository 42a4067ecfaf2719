package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.AtlasHolder;
import com.symeto.SymeTo.Utils.NamedAlpha;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

/**
 * A drawn, transformable game object: the base of the sprite bullets and of the enemies
 * (EnemyBase). SparkPool builds it with the pool constructor and then binds the screen and the
 * stage; content builds it with the stage constructor and spawns it at once.
 */
public class Bullet extends TransformActor {

    /** The glow zone the bullet stands in (GameConstants.ZONE_*). */
    public int ZONE;

    public Bullet(ReferencedPool pool, GameScreen screen) {
        super(pool, screen);
    }

    public Bullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * Binds a pooled object to the screen at every level, as GatedActor does: the pool constructor
     * obtains neither the colors nor the tint, and drawing reads them.
     */
    @Override
    public void bindGame(GameScreen screen) {
        setupSprite(screen);
        setupCollider(screen);
        setupMotion(screen);
        super.bindGame(screen);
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

    /**
     * The sprite level's steps of setup and reset; Bullet keeps no pooled object of its own, so
     * there is nothing to obtain, release or clear.
     */
    protected final void setupSprite(GameScreen screen) {
    }

    protected final void releaseSprite() {
    }

    protected final void resetSprite() {
    }

    /** Sway of the sprite: how far and how slowly it swings; an amplitude of 0 holds it still. */
    private float swayAmplitude;
    private float swayPeriod;

    public final float getSwayAmplitude() {
        return this.swayAmplitude;
    }

    public final float getSwayPeriod() {
        return this.swayPeriod;
    }

    public final void setSway(float amplitude, float period) {
        this.swayAmplitude = amplitude;
        this.swayPeriod = period;
    }

    /** False takes the object out of hit tests: an enemy then reports its empty default hitbox. */
    public boolean collidable = true;

    /** Sprite animation state the effect tweens drive. */
    public float angleOffset;
    public boolean homing;
    public float hitRadius;
    public boolean animated;
    public float animationFrame;

    /** Holds the sprite animation on its current frame (animationFrame). */
    public final void freezeFrame() {
        this.animated = false;
    }
    /**
     * What the orb and aura bullets set as they are made: the body radius, whether the sprite
     * spins and at what speed, the animation's start offset (animationOffset, or animOffset) and
     * speed, the highlight, base size and mirroring (copied from a boss), additive blending, and
     * the horizontal draw offset that goes with offsetY.
     */
    public float radius, spinSpeed, baseSize, offsetX;
    public boolean spinning, highlighted, flipped, additive;
    public int animationOffset, animOffset, animSpeed;
    public int renderMode;

    /** The content's names for setRegionImage. */
    public final void setRegion(o region) {
        this.setRegionImage(region);
    }

    /** The region drawn at the far end of the beam (a laser's tip, a ring's cap). */
    public o endRegion;

    public final void setEndRegion(o region) {
        this.endRegion = region;
    }

    public final void setSprite(o region) {
        this.setRegionImage(region);
    }

    public final void setVelocity(float x, float y) {
        this.velocity.a(x, y);
    }

    /** Drops every pending action (clearEvents). */
    public void clearActions() {
        this.clearEvents();
    }

    /** Moves the sprite up by dy (the vertical draw offset); the hop effects add and take it back. */
    public final void addOffset(float dy) {
        this.offsetY += dy;
    }

    /** Brings the world transform up to the parent just set, before the child is used. */
    public final void syncToParent() {
        this.updateTransform();
    }

    public void setHitRadius(float radius) {
        this.hitRadius = radius;
    }

    /** Takes the object out of hit tests (collidable). */
    public final void disableCollision() {
        this.collidable = false;
    }

    public final void makeInvisible() {
        this.setVisible(false);
    }

    /** Shots that pass through what they hit instead of being removed. */
    public boolean piercing;

    /**
     * Plays the pool's particle effect once at the bullet, on the effects layer; the effect file
     * sets how many particles leave and how fast, so count, mode and speed only describe it.
     */
    public final void emitParticles(com.symeto.SymeTo.sound.SpritePool pool, int count, int mode, float speed) {
        com.symeto.SymeTo.view.effect.EffectActor actor = this.game.titleMenu.create(this.game, this.stage, pool);
        actor.layer = com.symeto.GameConstants.LAYER_EFFECTS;
        actor.moveTo(this.worldPosition);
        this.stage.add(this.spawnRegistry.lifecycle.wrap(actor));
    }

    /** Whether the object is drawn; effects clear it while they fade the object in. */
    public boolean drawable = true;

    /** A light the object carries: whether it is on, and its colour. */
    public boolean lightOn;
    public Color lightColor;

    /** How the sprite is drawn (a beam stretches it between its ends). */
    public com.symeto.SymeTo.render.RenderStyle renderStyle;

    public final void setRenderStyle(com.symeto.SymeTo.render.RenderStyle style) {
        this.renderStyle = style;
    }

    /**
     * Tints the main sprite: white mixed toward color by amount (0 keeps white, 1 gives the colour
     * itself); the alpha stays.
     */
    public void tint(Color color, float amount) {
        this.setMainTintComponents(1.0F + (color.J - 1.0F) * amount, 1.0F + (color.K - 1.0F) * amount,
                1.0F + (color.L - 1.0F) * amount, this.getTintAlpha());
    }

    /** A glow of the colour at that strength (the bomb thrower's options: flash(color, 0)); the enemies flash. */
    public void flash(Color color, float strength) {
        this.setGlow(color, strength);
    }

    public void setTint(Color color, float amount) {
        this.tint(color, amount);
    }

    /** Tints the main sprite with the colour itself (amount 1). */
    public void setTint(Color color) {
        this.tint(color, 1.0F);
    }

    /** Takes the tint back to white. */
    public void resetTint() {
        this.setMainTintComponents(1.0F, 1.0F, 1.0F, this.getTintAlpha());
    }

    /** Keeps the object through the stage's bullet clears (persistent). */
    public void keepAlive() {
        this.persistent = true;
    }

    /**
     * A fixed part of the field: it activates without the wait that the stage's shake wave gives
     * by distance (disableUpdates).
     */
    public final void markStatic() {
        this.disableUpdates();
    }

    /** Tints toward color as it appears (the spells' name; the tint is set at once). */
    public void fadeIn(float frames, Color color, int easing, float amount) {
        this.setTint(color);
    }

    /** The stage effect given to the bullet and its strength (kept; nothing draws them yet). */
    public o effectRegion;
    public float effectStrength;

    public void applyStageEffect(o region, float strength) {
        this.effectRegion = region;
        this.effectStrength = strength;
    }

    public void refreshEffect() {
    }

    /** The GameConstants.VELOCITY_* value a familiar is made with (the inherited velocity is a vector). */
    public float velocityScale;

    /** The shooter's colour as its image is set up: the main sprite is tinted with it (setColor). */
    public final void setImage(Color color) {
        this.setColor(color);
    }

    /** The second animation drawn over the body (setOverlayFrames). */
    public final void setSecondaryFrames(a_2<o> frames) {
        this.setOverlayFrames(frames);
    }

    /**
     * An anchor carries other bullets placed in its space: it keeps to its parent's space, so it
     * follows the bullet it is parented to (useParentSpace).
     */
    public final void markAsAnchor() {
        this.useParentSpace();
    }

    /**
     * A body effect the stage scripts put on a character (ScriptedStage): texture drawn over the
     * owner's body (effectSpawner.factory.attach makes the action that shows it).
     */
    public static class BodyEffectAbilityFactory {
        public final Bullet owner;
        public final o texture;

        public BodyEffectAbilityFactory(Bullet owner, o texture) {
            this.owner = owner;
            this.texture = texture;
        }
    }

    /** Where the body effects run (bodyEffect.add): on the bullet itself. */
    public final Bullet bodyEffect = this;
    /** The factories the body effects come from (effectSpawner.factory): the bullet's actions. */
    public com.symeto.SymeTo.actions.ActionFactory2 effectSpawner = actions;

    /** The entity's own scripted routine (a familiar's fly-off); the base has none. */
    public void playRoutine() {
    }

    /** The draw layer under the name the shot scripts set it by; -1 keeps layer (taken on activation). */
    public int layerRef = -1;

    @Override
    public void onActivated() {
        super.onActivated();
        if (this.layerRef >= 0) this.layer = this.layerRef;
    }

    /**
     * The first setup step of a shot taken from a pool: its queued actions are cleared
     * (clearEvents; a pooled shot's clearActions is its reset step, which frees the hit circle).
     */
    public void beginMainSequence() {
        this.clearEvents();
    }

    /** Tints toward color and back, times times, each over frames frames. */
    public void flash(Color color, com.badlogic.gdx.math.Interpolation interpolation, int frames, int times) {
        this.addAction(this.actions.tint.flash(this, color, interpolation, frames, times));
    }

    /**
     * The body animates through the frames of the animation facing the player (BOTTOM), or of the
     * first direction given when that one is missing.
     */
    public void setAnimations(java.util.HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> animations) {
        com.badlogic.gdx.graphics.g2d.a_2<o> animation = animations.get(com.symeto.SymeTo.direction.Direction.BOTTOM);
        if (animation == null && !animations.isEmpty()) animation = animations.values().iterator().next();
        if (animation != null) this.setBodyFrames(new com.badlogic.gdx.utils.a_2<o>(animation.getKeyFrames()));
    }

    /** A character's sprite sets: the body takes the first set's animations (setAnimations). */
    public void setSprite(com.badlogic.gdx.utils.a_2<java.util.HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<o>>> spriteSets) {
        if (spriteSets.b > 0) this.setAnimations(spriteSets.a(0));
    }
    /**
     * The trial scripts' names: setTarget ties the bullet to target as its child (setParent, so
     * its position becomes the offset from target); beginPhase, finishPattern and finishLoop open
     * and close its sequence and loop.
     */
    public void setTarget(Bullet2 target) {
        this.setParent(target);
    }

    public void beginPhase() {
        this.beginSequence();
    }

    public void finishPattern() {
        this.endSequence();
    }

    public void finishLoop() {
        this.endLoop();
    }


    /** The hook a kind overrides for when it vanishes (BossSpellAttack fades out); nothing for the plain bullet. */
    public void onVanish() {
    }

    /** The orbs' set-up after their spin speed (RandomSpreadBullet): the sprite spins (spinning) at spinSpeed. */
    public void applyDefaults() {
        this.spinning = true;
    }

    /** setAnimations under the name SpellBoss gives its direction animations by. */
    public void setDirectionalAnimations(java.util.HashMap<com.symeto.SymeTo.direction.Direction, com.badlogic.gdx.graphics.g2d.a_2<o>> animations) {
        setAnimations(animations);
    }

    /** flash under the name SpellBoss starts with (a white flash, twice): tints toward color and back. */
    public void setTint(Color color, com.badlogic.gdx.math.Interpolation interpolation, int frames, int times) {
        flash(color, interpolation, frames, times);
    }

    /** Puts the bullet at the point (setPosition), as the ring carriers are placed at their enemy's origin. */
    public final void bindGame(com.symeto.SymeTo.marker.MarkerItem at) {
        setPosition(at);
    }

    /** The sprite's radius (radius), under the name the turret cores set it by. */
    public void setRadius(float radius) { this.radius = radius; }

    /** The scale step of a sprite's set-up under the spell bosses' name (setDuration(2f)), as setScale. */
    public void setDuration(float scale) { setScale(scale); }
}
