/*
 * On init, eight plain carriers are launched from the boss 45 degrees apart. Each slows from 8 to
 * 2 over 40 frames, and both update tasks are attached to each. Then one ring emitter is spawned
 * at the boss in the glow color. The start angle advances after every call, so successive rings
 * are rotated against each other.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Eight carriers around the boss; each carries the opening effect and the shot dispatcher.
 */
final class BossStage$80 extends PooledItem {
    private BossStage owner;
    private GameStage stage;
    private GameScreen context;
    private ColorScheme color;
    private UpdateTask tasks;
    private UpdateTask opening;
    private float angle = 270.0F;

    BossStage$80(BossStage owner, GameStage stage, GameScreen context, ColorScheme color, UpdateTask tasks, UpdateTask opening) {
        this.owner = owner;
        this.stage = stage;
        this.context = context;
        this.color = color;
        this.tasks = tasks;
        this.opening = opening;
    }

    @Override
    public final void init() {
        for (int n = 0; n < 8; n++) {
            Bullet2 carrier = new Bullet2(context, stage);
            carrier.setPosition(owner.getWorldPosition());
            carrier.setRotationFromDegrees(angle + n * 45.0F);
            carrier.addAction(owner.shots.paths.changeSpeed(carrier, 8.0F, 2.0F, AngleCache.ANGLE_0, 40, Interpolation.a));
            // The opening effect first, then the dispatcher that fires from the carrier.
            carrier.addAction(owner.actions.patterns.attach(carrier, opening));
            // Both tasks are the same objects for every carrier and every call, so any state they
            // keep is shared by all carriers.
            carrier.addAction(owner.actions.patterns.attach(carrier, tasks));
            spawn(carrier);
        }
        spawn(context.titleMenu.emitters.ring.create(context, stage, owner, color.glow, context.loader.sounds.enemy.shoot));
        // 22.5 is half the 45-degree gap, so successive calls start at 270, 292.5, 315 and so on.
        // The angle is never wrapped; after sixteen calls it has grown by exactly 360.
        angle += 22.5F;
    }
}
