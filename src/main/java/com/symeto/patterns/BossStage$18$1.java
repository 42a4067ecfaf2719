/*
 * Queues on the boss a moveTo toward the stage's moveTarget with 100 and 300 frames, wrapped in
 * until together with the parent's shared BooleanState and a limit of 300.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;

final class BossStage$18$1 implements Runnable {
    private BossStage$18 outer;

    BossStage$18$1(final BossStage$18 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        this.outer.owner.addAction(this.outer.owner.spawnRegistry.movement.until(this.outer.owner.spawnRegistry.movement.moveTo(this.outer.owner, this.outer.origin.spriteSet.moveTarget, 100.0f, 300, Interpolation.d), this.outer.state, 300));
    }
}
