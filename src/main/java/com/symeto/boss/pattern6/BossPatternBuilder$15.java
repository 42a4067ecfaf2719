/*
 * Runs the seven-minion scatter phase on the builder. It takes seven minions from access$500,
 * groups them into four lanes mirrored about minion 3, spawns them, begins a charge, and applies a
 * 60-long phase while moving the boss to grid point (0, 25). It then applies WaveConfig (distance
 * 150, reach 300, duration 20) through access$3800 and stops each minion's movement. Two parallel
 * tasks follow: BossPatternBuilder$15$1 bursts the lanes and, 55 later, BossPatternBuilder$15$2
 * runs each minion's dash-and-scatter script lane by lane. The boss's later waits repeat one
 * minion script's timing around its own lift and drop, and a closing 200 wait ends the phase.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.UserAtlas;

import java.util.Iterator;

final class BossPatternBuilder$15 implements Runnable {
    final BossPatternBuilder outer;
    final GameStage stage;
    final GameScreen screen;

    BossPatternBuilder$15(BossPatternBuilder outer, GameStage stage, GameScreen screen) {
        this.outer = outer;
        this.stage = stage;
        this.screen = screen;
    }

    @Override
    public final void run() {
        // Seven entries are read below, indices 0 to 6, matching the 7 passed here.
        final a_2 minions = BossPatternBuilder.access$500(outer, 7);
        final a_2 lanes = new a_2<>();
        final a_2 centerLane = new a_2<>();
        final a_2 innerLane = new a_2<>();
        final a_2 middleLane = new a_2<>();
        final a_2 outerLane = new a_2<>();
        // pair the minions symmetrically around the middle one, from the outside in
        outerLane.a((Object) minions.a(0));
        middleLane.a((Object) minions.a(1));
        innerLane.a((Object) minions.a(2));
        centerLane.a((Object) minions.a(3));
        innerLane.a((Object) minions.a(4));
        middleLane.a((Object) minions.a(5));
        outerLane.a((Object) minions.a(6));
        // centerLane holds one minion and the other three lanes hold two each, so the seven
        // minions make four lanes.
        lanes.a((Object) centerLane);
        lanes.a((Object) innerLane);
        lanes.a((Object) middleLane);
        lanes.a((Object) outerLane);
        outer.addAction(outer.actions.spawning.spawnAll(minions));
        outer.waitFrames(1);
        outer.addAction(outer.actions.effects.beginCharge((TransformActor) outer));
        final BossPatternBuilder.PhaseConfig phaseConfig = new BossPatternBuilder.PhaseConfig((byte) 0);
        phaseConfig.targets = minions;
        phaseConfig.duration = 60;
        BossPatternBuilder.access$3200(outer, phaseConfig);
        outer.addAction(outer.actions.movement.moveTo(outer, stage.grid.pointAt(0, 25), 60, Interpolation.d));
        outer.waitFrames(60);
        outer.addAction(outer.actions.effects.endChargeToward(outer, Direction.BOTTOM));
        final BossPatternBuilder.WaveConfig waveConfig = new BossPatternBuilder.WaveConfig((byte) 0);
        waveConfig.targets = minions;
        waveConfig.distance = 150.0f;
        waveConfig.reach = 300.0f;
        waveConfig.duration = 20;
        BossPatternBuilder.access$3800(outer, waveConfig);
        outer.waitFrames(20);
        final Iterator minionIterator = minions.j();
        while (minionIterator.hasNext()) {
            final TransformActor minion = (TransformActor) minionIterator.next();
            // Each minion's movement is stopped after the 20 wait that follows the wave, before
            // the burst task starts.
            outer.addAction(outer.actions.movement.stopMoving(minion));
        }
        final BossPatternBuilder.BurstConfig burstConfig = new BossPatternBuilder.BurstConfig((byte) 0);
        burstConfig.size = 8.0f;
        burstConfig.spread = 100.0f;
        burstConfig.duration = 50;
        burstConfig.easing = Interpolation.n;
        burstConfig.color = com.badlogic.gdx.graphics.Color.h;
        burstConfig.effect = UserAtlas.burstEffect;
        outer.addAction(outer.actions.tasks.runParallel(outer, new BossPatternBuilder$15$1(this, lanes, burstConfig)));
        outer.waitFrames(55);
        outer.addAction(outer.actions.tasks.runParallel(outer, new BossPatternBuilder$15$2(this, lanes)));
        outer.addAction(outer.actions.movement.moveBy(outer, PositionOffsets.liftOffset, 15, Interpolation.k_2));
        // These waits, 20, 15, 15 and 50, plus the 10 after the drop, equal the waits of one
        // BossPatternBuilder$15$2$1 script, 110 in all.
        outer.waitFrames(20);
        outer.waitFrames(15);
        outer.waitFrames(15);
        outer.waitFrames(50);
        outer.addAction(outer.actions.movement.moveBy(outer, PositionOffsets.dropOffset, 10, Interpolation.j));
        outer.waitFrames(10);
        outer.waitFrames(200);
    }
}
