/*
 * init spawns 15 pairs of RingEffects at the owner's world position. Each ring gets a speed change
 * and the shared task before it is spawned. The angle field persists between calls and is added to
 * one set and subtracted from the other, so the two sets turn in opposite directions.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.RingEffect;

/**
 * Two rings of 15 turning opposite ways; each stops and fires the twin shots.
 */
final class BossStage$129 extends PooledItem {
    private BossStage owner;
    private GameStage stage;
    private GameScreen context;
    private RingEffect.Options first;
    private RingEffect.Options second;
    private PooledTask task;
    private float angle = 0.0F;

    BossStage$129(BossStage owner, GameStage stage, GameScreen context, RingEffect.Options first, RingEffect.Options second, PooledTask task) {
        this.owner = owner;
        this.stage = stage;
        this.context = context;
        this.first = first;
        this.second = second;
        this.task = task;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 15; n++) {
            RingEffect ringA = new RingEffect(context, stage).apply(first);
            ringA.setPosition(owner.getWorldPosition());
            // 15 × 24 = 360, so the ringA headings cover the full circle; with angle 12 they are
            // 12, 36, 60 and so on.
            ringA.setRotationFromDegrees(angle + n * 24.0F);
            // Both actions are added before spawn, so the ring enters play already carrying the
            // 15-to-0 speed change and the attached task.
            ringA.addAction(owner.shots.paths.changeSpeed(ringA, 15.0F, 0.0F, AngleCache.ANGLE_0, 30, Interpolation.a));
            ringA.addAction(owner.actions.patterns.attach(ringA, task));
            spawn(ringA);
            RingEffect ringB = new RingEffect(context, stage).apply(second);
            ringB.setPosition(owner.getWorldPosition());
            // The 12 is half of the 24-degree step, and -angle mirrors the turn; with angle 12,
            // ringB headings are 0, 24, 48 and so on.
            ringB.setRotationFromDegrees(-angle + n * 24.0F + 12.0F);
            ringB.addAction(owner.shots.paths.changeSpeed(ringB, 15.0F, 0.0F, AngleCache.ANGLE_0, 30, Interpolation.a));
            ringB.addAction(owner.actions.patterns.attach(ringB, task));
            spawn(ringB);
        }
        // The angle grows only after all 30 rings are made, so every ring in one call uses the
        // same angle.
        angle += 6.0F;
    }
}
