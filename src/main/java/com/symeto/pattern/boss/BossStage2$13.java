/*
 * Queues three pulses on the boss. Each pulse is a flash, a spin by 20.0F over 20, and a spin back
 * by -5.0F over 10, with waits between the steps.
 */
package com.symeto.pattern.boss;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;

final class BossStage2$13 implements Runnable {

    private BossStage2 owner;

    BossStage2$13(BossStage2 owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        for(int ring = 0; ring < 3; ++ring) {
            owner.addAction(owner.actions.visuals.flash(owner, Color.a, Interpolation.a, 20, 2));

            owner.addAction(owner.actions.flow.runMotion(owner,
                    owner.spawners.animations.spinBy(owner, 20.0F, 20.0F, 20, Interpolation.n)));

            // Each pulse waits 19 + 9 = 28 frames, so the three pulses add 84 frames of waiting.
            owner.waitFrames(19);
            owner.addAction(owner.actions.flow.runMotion(owner,
                    owner.spawners.animations.spinBy(owner, -5.0F, -5.0F, 10, Interpolation.n)));
            owner.waitFrames(9);
        }
    }
}
