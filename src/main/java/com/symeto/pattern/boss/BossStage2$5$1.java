/*
 * Body of the teardrop loop: it queues one activation of the outer pattern on the boss, then waits
 * 100 frames.
 */
package com.symeto.pattern.boss;

final class BossStage2$5$1 implements Runnable {

    private BossStage2$5 outer;

    BossStage2$5$1(BossStage2$5 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        outer.owner.addAction(outer.owner.actions.spawning.activate(outer.pattern));
        outer.owner.waitFrames(100);
    }
}
