/*
 * Sends one burst per lane through access$3400, reusing the same BurstConfig with only its row
 * changed to the current lane. It waits with waitStaggered at a base of 15 between lanes, and
 * takes lanes from its own field rather than from the owner.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

final class BossPatternBuilder$15$1 implements Runnable {
    private BossPatternBuilder$15 owner;
    private a_2 lanes;
    private BossPatternBuilder.BurstConfig config;

    BossPatternBuilder$15$1(BossPatternBuilder$15 owner, a_2 lanes, BossPatternBuilder.BurstConfig config) {
        this.owner = owner;
        this.lanes = lanes;
        this.config = config;
    }

    @Override
    public final void run() {
        int index = 0;
        final Iterator laneIterator = lanes.j();
        while (laneIterator.hasNext()) {
            final a_2 lane = (a_2) laneIterator.next();
            config.row = lane;
            BossPatternBuilder.access$3400(owner.outer, config);
            owner.outer.waitStaggered(15, index++, lanes.b, Interpolation.g);
        }
    }
}
