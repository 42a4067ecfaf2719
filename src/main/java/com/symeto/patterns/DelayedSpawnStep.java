/*
 * Runnable that queues on the owner a wander movement inside the stage's wander area, wrapped by
 * untilFlagWithin with the outer flag and the value 200.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;

final class DelayedSpawnStep implements Runnable {
    DelayedSpawnStep(DelayedSpawn o) {
        this.outer = o;
    }

    @Override
    public final void run() {
        this.outer.owner.addAction(this.outer.owner.stageActions.movement
            .untilFlagWithin(this.outer.owner.stageActions.movement.wander(this.outer.owner, this.outer.stage.spriteSet.wanderArea, 50.0F, 100.0F, 200, Interpolation.d), this.outer.flag, 200));
    }

    private DelayedSpawn outer;
}
