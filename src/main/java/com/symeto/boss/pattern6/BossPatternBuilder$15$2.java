/*
 * Starts the scatter script BossPatternBuilder$15$2$1 for every minion, lane by lane. All minions
 * in a lane get their script in the same pass, and the builder then waits with waitStaggered (base
 * 15, Interpolation.e) before the next lane.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;

import java.util.Iterator;

final class BossPatternBuilder$15$2 implements Runnable {
    final BossPatternBuilder$15 phase;
    private a_2 lanes;

    BossPatternBuilder$15$2(BossPatternBuilder$15 phase, a_2 lanes) {
        this.phase = phase;
        this.lanes = lanes;
    }

    @Override
    public final void run() {
        int index = 0;
        final Iterator laneIterator = lanes.j();
        while (laneIterator.hasNext()) {
            final a_2 lane = (a_2) laneIterator.next();
            final Iterator entityIterator = lane.j();
            while (entityIterator.hasNext()) {
                final SpeedEntity entity = (SpeedEntity) entityIterator.next();
                // The runScript action is added to the builder, not to the minion, with the minion
                // passed as the script's target.
                phase.outer.addAction(phase.outer.actions.movement.runScript(entity, new BossPatternBuilder$15$2$1(this, entity)));
            }
            phase.outer.waitStaggered(15, index++, lanes.b, Interpolation.e);
        }
    }
}
