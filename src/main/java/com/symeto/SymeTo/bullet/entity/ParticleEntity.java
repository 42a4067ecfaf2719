/*
 * A BASIC-kind speed entity that resets itself for reuse, runs one entrance sequence from both its
 * input hook and its setup, and routes game binding through an overridable prepare step. Both
 * sequences clear events, stop drawing, queue two alpha actions and a color action built from the
 * lives tracker's values, then wait 20 frames.
 */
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
        // Pooled items are released before nextFrameId nulls the collider and hit lists, because
        // after that their references are gone.
        saveProgress();
        releaseTints();
        releaseAll();
        releaseBuffers();

        // Resolves to SpeedEntity's version, which drops the speed circle; ManagedEntity's private
        // method of this name is reached only through saveProgress.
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

    @Override
    public final void getInputHandler() {
        clearEvents();

        // Setup effects
        drawable = false;
        // The same array reference is passed to all three actions.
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


    /** Binding a pooled particle to the game runs through prepare, which subclasses override. */
    @Override
    public void bindGame(GameScreen game) {
        prepare(game);
    }

    public void prepare(GameScreen game) {
        // Calling super here reaches the parent's bindGame, not this class's override, which would
        // call prepare again and loop.
        super.bindGame(game);
    }

    /** The entity follows its host: it becomes the host's child where it stands (attachToParent). */
    public final void follow(com.symeto.SymeTo.bullet.TransformActor host) {
        attachToParent(host);
    }
}
