/*
 * Runs a summoned mid-boss phase that lives for a set span and then ends itself through one
 * guarded finish step. The constructor queues its whole timeline up front: the unfit callback and
 * a camera focus, a short size pulse, a spin and collapse that closes bulletGate, and a finish
 * call at lifeTime. BossMidPhaseTimer queues the same finish when a change event fires. Both paths
 * share the finished flag, so onDefeat and the removal happen only once.
 */
package com.symeto.boss3;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.direction.Easing;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

import java.util.HashMap;

public final class BossMidPhase extends BulletLayerBase {
    GameStage owner;
    Runnable onDefeat;
    boolean finished = false;
    /**
     * Starts open and is switched off by the collapse sequence near the end of the lifetime.
     */
    private BooleanState bulletGate = new BooleanState(true);

    public BossMidPhase(GameScreen screen, GameStage stage, HashMap<Direction, a_2<o>> spriteset, int lifeTime, Bullet2 circleTarget, Runnable onUnfit, Runnable onDefeat) {
        super(screen, stage);
        this.owner = stage;
        this.onDefeat = onDefeat;

        this.extra = screen.gameStateLoader.hitboxes.create(this);
        this.extra.radius = 40;
        setAnimations(spriteset);
        baseSize = 20;
        renderLayer = GameConstants.LAYER_SUMMON;
        advance(3);
        highlighted = true;
        flash(Color.a, Interpolation.d, 20, 2);
        setupTrail(20, stage.delay, Easing.DEFAULT, 3);

        addAction(actionFactories.control.call(onUnfit));
        addAction(actionFactories.camera.focus(stage, this));

        LaserShot.LaserParams curve = new LaserShot.LaserParams();
        curve.speed = 30;
        curve.color = Colors.magenta;
        curve.layer = GameConstants.LAYER_SUMMON;
        curve.count = 30;
        curve.width = 0.5f;
        curve.angle = 0.5f;
        curve.aimed = false;
        curve.fadeOut = false;

        // Short pulse: grow to 120% and back
        beginSequence();
        // Sizes are read when the action is built, so the pulse aims at 120% of the size set up
        // above; a 50-wide summon grows to 60 and returns to 50.
        addAction(bulletFactories.visual.resizeTo(this, getWidth() * 1.2f, getHeight() * 1.2f, 5, Interpolation.k_2));
        pause(5);
        addAction(bulletFactories.visual.resizeTo(this, getWidth(), getHeight(), 5, Interpolation.j));
        pause(5);
        endSequence();

        LaserShot.LaserParams body = new LaserShot.LaserParams();
        body.speed = 12;
        body.color = Colors.magenta;
        body.layer = GameConstants.LAYER_SHOT;
        body.count = 25;
        body.width = 0;
        body.angle = 0.3f;
        body.fadeOut = false;
        body.lifetime = 10;

        Bullet circleTarget2 = getShadow();
        float y = getHeight();
        float y2 = circleTarget2.getHeight();
        // Shortly before the lifetime ends: spin, collapse horizontally and close the gate
        beginSequence();
        // The waits here are lifeTime - 10 and then 10, which add up to lifeTime, the same wait
        // the finish sequence below uses.
        pause(lifeTime - 10);
        addAction(bulletFactories.visual.rotateTo(this, 360, 15, Interpolation.a));
        // Only the width goes to 0 while the stored heights y and y2 are kept, so the body and its
        // shadow fold sideways.
        addAction(bulletFactories.visual.resizeTo(this, 0, y, 10, Interpolation.j));
        addAction(bulletFactories.visual.resizeTo(circleTarget2, 0, y2, 10, Interpolation.j));
        pause(10);
        addAction(bulletFactories.flags.set(bulletGate, false));
        endSequence();

        beginSequence();
        pause(lifeTime);
        addAction(bulletFactories.control.call(new Runnable() {
            @Override
            public final void run() {
                // Finish only once, whichever path gets here first
                if (!finished) {
                    // Setting finished before running onDefeat stops the other path,
                    // BossMidPhaseTimer, from running it a second time.
                    finished = true;
                    onDefeat.run();
                    // Returns the camera to the stage's default focus, undoing the focus queued at
                    // the start.
                    owner.addAction(actionFactories.camera.focus(owner, owner.defaultFocus));
                    owner.addAction(actionFactories.lifecycle.remove(BossMidPhase.this));
                }
            }
        }));
        endSequence();

        circleTarget.attach(this);
        addChangeListener(new BossMidPhaseTimer(this));
    }

    /** The screen's action factories, under the name this boss's steps read them by. */
    final com.symeto.SymeTo.actions.ActionFactory2 actionFactories = this.actions;
}
