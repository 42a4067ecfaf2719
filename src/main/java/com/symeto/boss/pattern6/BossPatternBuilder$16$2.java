/*
 * Starts the drift script BossPatternBuilder$16$2$1 for every minion, lane by lane, waiting with
 * waitStaggered (base 15, Interpolation.a) after each lane. The BurstParams constructor converts
 * its argument with new DriftParticle.Params and delegates.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.content.patterns.bullets.DriftParticle;

import java.util.Iterator;

final class BossPatternBuilder$16$2 implements Runnable {
    final BossPatternBuilder$16 phase;
    private a_2 lanes;
    /**
     * BossPatternBuilder$16$2$1$1 reads this through group.params and passes the same object to
     * configure for every particle it creates.
     */
    final DriftParticle.Params params;

    // Called with the burst settings themselves; the particle's Params are copied from them.
    BossPatternBuilder$16$2(BossPatternBuilder$16 phase, a_2 lanes, com.symeto.effects.BurstShot.BurstParams params) {
        this(phase, lanes, new DriftParticle.Params(params));
    }

    BossPatternBuilder$16$2(BossPatternBuilder$16 phase, a_2 lanes, DriftParticle.Params params) {
        this.phase = phase;
        this.lanes = lanes;
        this.params = params;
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
                phase.outer.addAction(phase.outer.actions.movement.runScript(entity, new BossPatternBuilder$16$2$1(this, entity)));
            }
            phase.outer.waitStaggered(15, index++, lanes.b, Interpolation.a);
        }
    }
}
