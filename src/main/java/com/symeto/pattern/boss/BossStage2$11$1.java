/*
 * Writes the result of GameUtils.findSpawnPoint into the outer sweep's shared point, using a
 * rectangle from the stage's spriteSet, before the queued move reads that point.
 */
package com.symeto.pattern.boss;

import com.symeto.SymeTo.Utils.GameUtils;

final class BossStage2$11$1 implements Runnable {

    private BossStage2$11 outer;

    BossStage2$11$1(BossStage2$11 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        GameUtils.findSpawnPoint(outer.screen, outer.owner,
                outer.stage.spriteSet.rect(100.0F, 100.0F, 150.0F), outer.point);
    }
}
