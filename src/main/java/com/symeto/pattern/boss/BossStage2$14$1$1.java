/*
 * Innermost step of the closing sequence: it queues on the boss a flash and a spin of -45.0F over
 * 30, reaching the boss through two outer references.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;

final class BossStage2$14$1$1 implements Runnable {

    private BossStage2$14$1 outer;

    BossStage2$14$1$1(BossStage2$14$1 outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // Both actions go through bulletActions, while the third-phase pulse in BossStage2$13 uses
        // actions.
        outer.outer.owner.addAction(outer.outer.owner.bulletActions.tints.flash(
                outer.outer.owner, Color.a, Interpolation.a, 20, 2));

        outer.outer.owner.addAction(outer.outer.owner.bulletActions.sequences.runMotion(outer.outer.owner,
                outer.outer.owner.spawners.animations.spinBy(outer.outer.owner, -45.0F, -45.0F, 30, Interpolation.l)));
    }
}
