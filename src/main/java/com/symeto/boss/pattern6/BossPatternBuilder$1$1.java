/*
 * Walks the rows held by the enclosing BossPatternBuilder$1 and sends one burst per row through
 * BossPatternBuilder.access$3400, calling waitStaggered on the builder between rows.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;

import java.util.Iterator;

final class BossPatternBuilder$1$1 implements Runnable {
    private BossPatternBuilder$1 owner;
    private BossPatternBuilder.BurstConfig config;

    BossPatternBuilder$1$1(BossPatternBuilder$1 owner, BossPatternBuilder.BurstConfig config) {
        this.owner = owner;
        this.config = config;
    }

    @Override
    public final void run() {
        int index = 0;
        Iterator rowIterator = owner.rows.j();
        while (rowIterator.hasNext()) {
            final a_2 row = (a_2) rowIterator.next();
            // The same BurstConfig object is reused for every row. Only its row field changes
            // before each call, and index++ passes 0 for the first row.
            config.row = row;
            BossPatternBuilder.access$3400(owner.outer, config);
            owner.outer.waitStaggered(30, index++, owner.rows.b, Interpolation.g);
        }
    }
}
