package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.SymeTo.sound.pool.ReferencedPool;

public class SpeedEntity extends ManagedEntity {
    /**
     * The speed is stored as this circle's radius; null means no circle is attached.
     */
    private Circle speed;
    private GameScreen owner;

    public SpeedEntity(ReferencedPool pool, GameScreen game) {
        super(pool, game);
        owner = game;
        speed = null;
    }

    protected SpeedEntity(GameScreen game, GameStage stage, int type) {
        super(game, stage, type);
        owner = game;
        speed = null;
        // Only this constructor attaches a circle; the pooled constructor leaves speed null until
        // removeBullet is called.
        removeBullet(game);
    }

    public final void removeBullet(GameScreen  game) {
        // The same circle becomes the collider, so setSpeed also changes the collision radius.
        speed = game.gameStateLoader.circlePool.obtainFor(this);
        setCollider(speed);
    }

    @Override
    public void update() {
        saveProgress();
        releaseTints();
        releaseAll();
        releaseBuffers();

        speed = null;

        nextFrameId();
        resetTransform();
        resetState2();
        resetState();
        resetFlags();

        reset = false;
    }

    @Override
    public void dispose() {
        super.dispose();
        speed = null;
    }

    protected final void getViewportScale() {
        speed = null;
    }

    public void setSpeed(float speed) {
        // Ignored when no circle is attached, for example after a reset.
        if(this.speed != null) {
            this.speed.radius = speed;
        }
    }

    public float getSpeed() {
        if(speed != null) return speed.radius;
        // Reports 0 when no circle is attached.
        return 0;
    }

    /**
     * The shots' and effects' names for the steps of binding a pooled entity, level by level: the
     * group's list, the vectors and lists, the tint, the colors, the entity's type and listener
     * lists, and last the speed circle.
     */
    protected final void loadGraphics(GameScreen game) {
        setup(game);
    }

    protected final void loadPhysics(GameScreen game) {
        setupTransform(game);
    }

    protected final void loadSounds(GameScreen game) {
        setupMotion(game);
    }

    protected final void loadEffects(GameScreen game) {
        setupCollider(game);
    }

    protected final void register(GameScreen game, int type) {
        initialize(game, type);
    }

    public final void attachTo(GameScreen game) {
        removeBullet(game);
    }

    protected final void bindScreen(GameScreen game) {
        loadGraphics(game);
    }

    protected final void bindAssets(GameScreen game) {
        loadPhysics(game);
    }

    protected final void bindActions(GameScreen game) {
        loadSounds(game);
    }

    protected final void bindQueue(GameScreen game) {
        loadEffects(game);
    }

    protected final void bindKind(GameScreen game, int type) {
        register(game, type);
    }

    protected final void bindStage(GameScreen game) {
        attachTo(game);
    }

    /**
     * The steps of resetting a pooled entity under the shots' and effects' names: each level's
     * pooled objects are released (hit lists and collider, colors, tint, buffers) before that
     * level's fields are cleared (speed circle, entity fields, transform, tint, state, group).
     */
    public final void clearActions() {
        saveProgress();
    }

    protected final void clearTimers() {
        releaseTints();
    }

    protected final void clearTargets() {
        releaseBuffers();
    }

    protected final void clearVelocity() {
        getViewportScale();
    }

    protected final void resetPosition() {
        nextFrameId();
    }

    protected final void resetRotation() {
        resetTransform();
    }

    protected final void resetColor() {
        releaseAll();
    }

    protected final void resetTexture() {
        resetState2();
    }

    protected final void resetHitbox() {
        resetState();
    }

    protected final void resetActions() {
        clearActions();
    }

    protected final void resetQueue() {
        clearTimers();
    }

    protected final void resetGlow() {
        clearTargets();
    }

    protected final void resetSpeed() {
        clearVelocity();
    }

    protected final void resetTextures() {
        resetPosition();
    }

    protected final void resetChildren() {
        resetHitbox();
    }

    protected final void resetParent() {
        resetTexture();
    }

    protected final void resetTimers() {
        resetFlags();
    }

    // Hooks that the shot and particle subclasses override (they scale the value and pass it on here).
    private float launchSpeed, driftSpeed;

    /** Glow sprite: its colour and size are the tint colour and scale. */
    public void setGlow(Color color, float size) {
        applyTint(color, size);
    }

    public void setGlowSize(float size) {
        setScale2(size);
    }

    public float getGlowSize() {
        return getScale();
    }

    public void setLaunchSpeed(float speed) {
        launchSpeed = speed;
    }

    public float getLaunchSpeed() {
        return launchSpeed;
    }

    public void setDriftSpeed(float speed) {
        driftSpeed = speed;
    }

    public float getDriftSpeed() {
        return driftSpeed;
    }

    /** Tint colour and speed at once; the speed goes to the same store as setSpeed. */
    public void setColorAndSpeed(Color color, float speed) {
        setMainTintColor(color);
        if (this.speed != null) {
            this.speed.radius = speed;
        }
    }

    /** Width and length of the drawn rectangle. */
    public void setBounds(float width, float length) {
        setSize(width, length);
    }

    public float getWidth() {
        return width;
    }

    public void setLength(float length) {
        setHeight(length);
    }

    public float getLength() {
        return height;
    }

    /** Called before each draw; subclasses add their per-frame changes. */
    public void render() {
    }

    @Override
    public void renderFront(m batch) {
        render();
        super.renderFront(batch);
    }
}
