/*
 * A pooled item whose init creates five ScatterShot bullets at the enemy's position. Each shot
 * gets its own random drift and spin and a queued sequence that ends in the launch script
 * BossPatternBuilder$15$2$1$1$1. Screen, stage and actions are reached through flow.group.phase,
 * the chain from BossPatternBuilder$15$2$1 to BossPatternBuilder$15$2 to BossPatternBuilder$15.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossPatternBuilder$15$2$1$1 extends PooledItem {
    final BossPatternBuilder$15$2$1 flow;

    BossPatternBuilder$15$2$1$1(BossPatternBuilder$15$2$1 flow) {
        this.flow = flow;
    }

    @Override
    public final void init() {
        for (int shotIndex = 0; shotIndex < 5; ++shotIndex) {
            final ScatterShot shot = new ScatterShot(flow.group.phase.screen, flow.group.phase.stage);
            shot.setPosition(flow.enemy.position);
            shot.setHeading(AngleCache.startAngle);
            accept(shot);
            shot.beginSequence();
            // Speed changes from a random value between 0 and 5 down to 0 over 50, toward an angle
            // picked from AngleCache by a random int, so the five shots head off in separately
            // drawn directions.
            shot.addAction(flow.group.phase.outer.actions.movement.changeSpeed(shot, flow.group.phase.screen.random.nextFloat(0.0f, 5.0f), 0.0f,
                    AngleCache.getAngle(flow.group.phase.screen.random.nextInt(0, 360)), 50, Interpolation.d));
            // A coin flip picks the spin direction. Both branches use 360 degrees, 50 and the same
            // Interpolation.
            if (flow.group.phase.screen.random.nextBoolean()) {
                shot.addAction(flow.group.phase.outer.actions.movement.rotateBy(shot, 360.0f, 50, Interpolation.i_3));
            }
            else {
                shot.addAction(flow.group.phase.outer.actions.movement.rotateBy(shot, -360.0f, 50, Interpolation.i_3));
            }
            // This wait uses the same 50 given to the speed change and the spin, before the launch
            // script is added.
            shot.waitFrames(50);
            shot.addAction(flow.group.phase.outer.actions.movement.runScript(shot, new BossPatternBuilder$15$2$1$1$1(this, shot)));
            shot.endSequence();
        }
    }
}
