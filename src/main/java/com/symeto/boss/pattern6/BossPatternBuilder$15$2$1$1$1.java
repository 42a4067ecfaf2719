/*
 * Final script of one scatter shot. It waits for a time that grows with the magnitude of
 * position.a, moves by burstOffset while its speed is set to 500, then despawns 10 later.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.PositionOffsets;

final class BossPatternBuilder$15$2$1$1$1 implements Runnable {
    private BossPatternBuilder$15$2$1$1 owner;
    private ScatterShot shot;

    BossPatternBuilder$15$2$1$1$1(BossPatternBuilder$15$2$1$1 owner, ScatterShot shot) {
        this.owner = owner;
        this.shot = shot;
    }

    @Override
    public final void run() {
        final float abs = Math.abs(shot.position.a);
        // shots farther from the centre line wait longer before launching
        final int max = Math.max((int) Interpolation.f.apply(0.0f, 120.0f, abs / (owner.flow.group.phase.stage.bounds.width / 2.0f)), 1);
        shot.waitFrames(max);
        shot.addAction(owner.flow.group.phase.outer.actions.movement.moveBy(shot, PositionOffsets.burstOffset, 10, Interpolation.e));
        shot.addAction(owner.flow.group.phase.outer.actions.movement.setSpeed(shot, 500.0f));
        shot.waitFrames(10);
        shot.addAction(owner.flow.group.phase.outer.actions.movement.despawn(shot));
    }
}
