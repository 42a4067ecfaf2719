package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.RingEffect;

/**
 * Second of the paired ring tasks: like the first, but it turns the other way.
 */
final class BossStage$65 extends PooledTask {
    private BossStage owner;
    private GameScreen context;
    private GameStage stage;
    private RingEffect.Options options;
    private UpdateTask task;
    private float angle = 90.0F;

    BossStage$65(BossStage owner, GameScreen context, GameStage stage, RingEffect.Options options, UpdateTask task) {
        this.owner = owner;
        this.context = context;
        this.stage = stage;
        this.options = options;
        this.task = task;
    }

    @Override
    public final void dispatch(Bullet2 parent) {
        // Each ring starts at the dispatched entity, slows to a stop, then carries the task.
        RingEffect ring = new RingEffect(context, stage).apply(options);
        ring.setPosition(parent.getWorldPosition());
        ring.setRotationFromDegrees(angle);
        ring.addAction(owner.shots.paths.changeSpeed(ring, 10.0F, 0.0F, AngleCache.ANGLE_0, 20, Interpolation.a));
        ring.beginSequence();
        ring.waitFrames(60);
        ring.addAction(owner.actions.patterns.attach(ring, task));
        ring.endSequence();
        accept(ring);
        // Turns the other way from the first ring, 9 degrees per call.
        angle -= 9.0F;
    }
}
