/*
 * Adds a display switch to a bullet layer: draw and isVisible follow a BooleanState from the
 * game's display config, read on every call. initialize builds the levels from setup through to
 * the entry array, and update releases them in the reverse order before resetting each one.
 */
package com.symeto.SymeTo.bullet.layer;

import com.badlogic.gdx.graphics.g2d.m;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.StageObject;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;

public class BulletLayer extends BulletLayerBase implements StageObject
{
    /** The draw layer bullets go on unless a stage picks another. */
    public static final int DEFAULT = com.symeto.GameConstants.LAYER_BULLETS;

    private BooleanState visibility;
    
    public BulletLayer(final ReferencedPool reader, final GameScreen game) {
        super(reader, game);
        // The config object itself is kept, so later changes to its enabled flag apply on the next
        // draw. resetLayerState then nulls the entry list until initialize or setParent supplies
        // one.
        this.visibility = game.config.display.visible2;
        this.resetLayerState();
    }
    
    @Override
    public final void initialize(final GameScreen game) {
        setup(game);
        setupTransform(game);
        setupMotion(game);
        setupCollider(game);
        setupSprite(game);
        setParent(game);
    }
    
    @Override
    public final void update() {
        releaseEntries();
        releaseSprite();
        releaseCollider();
        releaseMotion();
        releaseTransform();
        this.resetLayerState();
        resetSprite();
        resetCollider();
        resetMotion();
        resetTransform();
        reset2();
        this.reset = false;
    }
    
    @Override
    public final void draw(final m batch) {
        // When the state is disabled nothing is drawn, and isVisible returns false.
        if (this.visibility.enabled) {
            super.draw(batch);
        }
    }
    
    @Override
    public final boolean isVisible() {
        return this.visibility.enabled;
    }
    
    @Override
    public final void setStage(final GameStage stage) {
        super.stage = stage;
    }
}
