package com.symeto.SymeTo.bullet.entity;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.types.BulletKind;

public class ParticleEntity extends SpeedEntity {
    private GameScreen game;

    public ParticleEntity(ReferencedPool pool, GameScreen settings) {
        super(pool, settings);
        game = settings;
    }

    public ParticleEntity(GameScreen settings, GameStage stats) {
        super(settings, stats, BulletKind.BASIC);
        game = settings;
    }

    @Override
    public void update() {
        saveProgress();
        releaseTints();
        releaseAll();
        releaseBuffers();

        // SpeedEntity.getViewportScale drops the speed circle before the fields are reinitialised.
        getViewportScale();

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
    }

    /**
     * disposeCurrentScreen calls this on activation, so the same fade and colour actions as setup
     * are queued again after clearEvents.
     */
    @Override
    public final void getInputHandler() {
        clearEvents();

        // Setup effects
        drawable = false;
        // Fade and colour values are read from livesTracker at call time.
        float[] play = game.livesTracker.values;
        addAction(effects.alpha.fromValues(this, play));
        addAction(effects.alpha.toValues(this, play));
        addAction(effects.color.fromValues(this, play));
        waitFrames(20);
    }

    @Override
    public final void setup() {
        clearEvents();

        // Setup effects
        drawable = false;
        float[] play = game.livesTracker.values;
        addAction(effects.alpha.fromValues(this, play));
        addAction(effects.alpha.toValues(this, play));
        addAction(effects.color.fromValues(this, play));
        waitFrames(20);
    }

    // Hooks that the particle subclasses override (they scale the value and pass it on here).
    private float launchSpeed, driftSpeed;

    /** Binding a pooled particle to the game runs through prepare, which subclasses override. */
    @Override
    public void bindGame(GameScreen game) {
        prepare(game);
    }

    public void prepare(GameScreen game) {
        super.bindGame(game);
    }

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
        super.setSpeed(speed);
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
