package com.symeto.SymeTo.bullet.entity;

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
}
