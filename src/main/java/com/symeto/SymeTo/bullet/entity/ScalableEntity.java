package com.symeto.SymeTo.bullet.entity;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.actions.SpawnAction;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.SymeTo.types.BulletKind;

public class ScalableEntity extends SpeedEntity implements com.symeto.SymeTo.entity.core.GameEntity {
    private FloatState scaleSettings;
    private GameScreen game;
    /**
     * When true, getScale applies the user's scale setting; every reset turns it back on.
     */
    public boolean scaled;

    public ScalableEntity(ReferencedPool pool, GameScreen settings) {
        super(pool, settings);
        setParent(settings);

        scaled = true;
    }

    public ScalableEntity(GameScreen settings, GameStage stats) {
        super(settings, stats, BulletKind.SCALABLE);
        setParent(settings);

        scaled = true;
    }

    /**
     * The content's listener for this entity's events: it is told through the entity's change
     * listeners (addListener), with the entity itself; every kind of event is treated alike.
     */
    public final void addEventListener(final com.symeto.SymeTo.entity.EntityEvents.Listener listener) {
        final ScalableEntity self = this;
        addListener(new com.symeto.SymeTo.events.ChangeListener() {
            @Override
            public void onChange(com.symeto.SymeTo.bullet.group.BulletGroup newGroup) {
                listener.onEvent(self, null);
            }
        });
    }

    private void setParent(GameScreen settings) {
        game = settings;
        scaleSettings = settings.saveManager.settings.scale;
    }

    @Override
    public void update() {
        saveProgress();
        releaseTints();
        releaseAll();
        releaseBuffers();

        scaled = true;
        // Drops the speed circle; setSpeed is ignored until removeBullet attaches a new one.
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
    public final float getScale() {
        // With base scale 2 and the setting at 0.5, this gives 1 when scaled and 2 when not.
        return super.getScale() * (scaled ? scaleSettings.value : 1);
    }

    @Override
    public final void getInputHandler() { }

    @Override
    public void setup() {
        // drawable is cleared, then fade and colour actions built from livesTracker values are
        // queued, followed by a 20-frame wait.
        clearEvents();

        // Setup tasks
        drawable = false;
        float[] play = game.livesTracker.values;
        addAction(effects.alpha.fromValues(this, play));
        addAction(effects.alpha.toValues(this, play));
        addAction(effects.color.fromValues(this, play));
        waitFrames(20);
    }

    public final void getDifficultyTracker() {
        // Obtained from a pool, so settings, stats and emitter are assigned on every call before
        // it is queued.
        SpawnAction mirror = (SpawnAction) game.gameStateLoader.spawnActionPool.obtain();
        mirror.settings = game;
        mirror.stats = stage;
        mirror.emitter = spawnRegistry;
        addAction(mirror);
    }

    /**
     * A leaving step under the turrets' name, written into the open sequence (PairedTurret shrinks
     * its rings and waits for them); not a removal hook, as a removed entity runs no sequence.
     */
    public void dismiss() {
    }

    public void enableCollision() {
        this.collidable = true;
    }

    /** The sprite is drawn about its centre (RotatingSpinner turns about its middle). */
    public final void centerOrigin() {
        halfWidth = width / 2.0F;
        halfHeight = height / 2.0F;
    }
}
