/*
 * Writes GameUtils.findSpawnPoint's result for the outer sweep's area into the outer sweep's
 * shared point, ahead of the queued move that reads it.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.Utils.GameUtils;

final class BossStage2$15$1 implements Runnable {

    private BossStage2$15 outer;

    BossStage2$15$1(BossStage2$15 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        GameUtils.findSpawnPoint(outer.screen, outer.owner,
                outer.area, outer.point);
    }
}
