package com.symeto.patterns;

import com.badlogic.gdx.math.Interpolation;

final class BossStage$98$1 implements Runnable {
    private BossStage$98 outer;

    BossStage$98$1(final BossStage$98 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // A 200-frame wander in the stage's wander area, cut short as soon as state is set.
        this.outer.owner.addAction(this.outer.owner.spawnRegistry.movement.until(this.outer.owner.stageActions.movement.wander(this.outer.owner, this.outer.origin.spriteSet.wanderArea, 50.0F, 100.0F, 200, Interpolation.d), this.outer.state, 200));
    }
}
