/*
 * Runs the charge-and-burst sequence on the builder. It begins a charge, applies a 60-long phase
 * to the targets while moving the boss within area, ends the charge, and applies SweepConfig
 * (distance 150, duration 20) through access$3300. It then starts the row bursts
 * (BossPatternBuilder$1$1) and the row streaks (BossPatternBuilder$1$2) as two runParallel tasks,
 * while the boss flashes, pulses around auraRadius and rotates 360. Each wait repeats the duration
 * of the step before it: 60 after the phase and move, 20 after the sweep, 30 after the spin. A 190
 * wait precedes RotateConfig with 5 turns through access$3600.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.logic.actions.entity.MotionActions;
import com.symeto.UserAtlas;

final class BossPatternBuilder$1 implements Runnable {
    final BossPatternBuilder outer;
    private a_2 targets;
    private RectGenerator area;
    /**
     * BossPatternBuilder$1$1 and BossPatternBuilder$1$2 read rows and rows.b through this field.
     */
    final a_2 rows;

    BossPatternBuilder$1(BossPatternBuilder outer, a_2 targets, RectGenerator area, a_2 rows) {
        this.outer = outer;
        this.targets = targets;
        this.area = area;
        this.rows = rows;
    }

    @Override
    public final void run() {
        outer.addAction(outer.actions.effects.beginCharge((TransformActor) outer));
        final BossPatternBuilder.PhaseConfig phaseConfig = new BossPatternBuilder.PhaseConfig((byte) 0);
        phaseConfig.targets = this.targets;
        phaseConfig.duration = 60;
        BossPatternBuilder.access$3200(outer, phaseConfig);
        final MotionActions movement = outer.actions.movement;
        // The move action is taken from movement.moveInAreaPool with g() rather than constructed.
        // Its context is copied from movement.context before it is added.
        final MotionActions.MoveInAreaAction moveAction = movement.moveInAreaPool.g();
        moveAction.target = outer;
        moveAction.area = this.area;
        moveAction.duration = 60;
        moveAction.interpolation = Interpolation.d;
        moveAction.context = movement.context;
        outer.addAction(moveAction);
        outer.waitFrames(60);
        outer.addAction(outer.actions.effects.endCharge((TransformActor) outer));
        final BossPatternBuilder.SweepConfig sweepConfig = new BossPatternBuilder.SweepConfig((byte) 0);
        sweepConfig.targets = this.targets;
        sweepConfig.distance = 150.0f;
        sweepConfig.duration = 20;
        sweepConfig.easing = Interpolation.d;
        BossPatternBuilder.access$3300(outer, sweepConfig);
        outer.waitFrames(20);
        // A single BurstConfig is built here and handed to BossPatternBuilder$1$1, which rewrites
        // its row field for each row.
        final BossPatternBuilder.BurstConfig burstConfig = new BossPatternBuilder.BurstConfig((byte) 0);
        burstConfig.size = 8.0f;
        burstConfig.spread = 100.0f;
        burstConfig.duration = 50;
        burstConfig.easing = Interpolation.n;
        burstConfig.color = com.badlogic.gdx.graphics.Color.h;
        burstConfig.effect = UserAtlas.burstEffect;
        // Bursts and streaks go into two separate runParallel tasks. The streak task's first step
        // is its own 60 wait, which the burst task lacks.
        outer.addAction(outer.actions.tasks.runParallel(outer, new BossPatternBuilder$1$1(this, burstConfig)));
        outer.addAction(outer.actions.tasks.runParallel(outer, new BossPatternBuilder$1$2(this)));
        outer.addAction(outer.actions.effects.flash((TransformActor) outer));
        outer.addAction(outer.actions.effects.pulse(outer, outer.auraRadius, 30.0f, 30));
        outer.addAction(outer.actions.movement.rotateBy(outer, 360.0f, 30, Interpolation.d));
        outer.waitFrames(30);
        outer.addAction(outer.actions.effects.endCharge((TransformActor) outer));
        outer.waitFrames(190);
        final BossPatternBuilder.RotateConfig rotateConfig = new BossPatternBuilder.RotateConfig((byte) 0);
        rotateConfig.targets = this.targets;
        rotateConfig.turns = 5;
        BossPatternBuilder.access$3600(outer, rotateConfig);
    }
}
