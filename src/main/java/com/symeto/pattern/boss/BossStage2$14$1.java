/*
 * Queues on the boss a bulletActions.paths.call that runs the flash-and-spin step
 * BossStage2$14$1$1 when it fires.
 */
package com.symeto.pattern.boss;

final class BossStage2$14$1 implements Runnable {

    final BossStage2$14 outer;

    BossStage2$14$1(BossStage2$14 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.owner.addAction(outer.owner.bulletActions.paths.call(
                new BossStage2$14$1$1(this)));
    }
}
