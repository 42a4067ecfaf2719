/*
 * Entry point of the closing sequence: when run, it passes BossStage2$14$1 to the boss's schedule
 * with the flag set to true.
 */
package com.symeto.pattern.boss;

final class BossStage2$14 implements Runnable {

    final BossStage2 owner;

    BossStage2$14(BossStage2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.schedule(new BossStage2$14$1(this), true);
    }
}
