/*
 * Emits one aimed shot per init from the second ring's current position, pointing along the
 * parent's captured angle and offset in 15-degree steps by cycleIndex over a call counter. After
 * 120 frames the motion finish action runs.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.AimedShot;
import com.symeto.effects.RingEffect;

final class BossStage$16$2 extends PooledItem {
    private BossStage$16 outer;
    private RingEffect ring;
    private int i = 0;
    private float angle;

    BossStage$16$2(final BossStage$16 outer, final RingEffect ring) {
        this.outer = outer;
        // Copied at construction, so the parent's later angle += 11 does not shift this ring's
        // shots.
        this.angle = outer.angle;
        this.ring = ring;
    }

    @Override
    public final void init() {
        final int offset = GameUtils.cycleIndex(this.i, -5, 5, false, false) * 15;
        final AimedShot shot = new AimedShot(this.outer.scene, this.outer.origin).withParams(this.outer.aimedB);
        shot.setPosition(this.ring.worldPosition);
        shot.setRotationFromDegrees(this.angle + offset);
        shot.addAction(this.outer.owner.spawnRegistry.movement.changeSpeedStepped(shot, 3.0f, 0.0f, AngleCache.ANGLE_90, 30, this.outer.angles, 30));
        shot.beginSequence();
        shot.waitFrames(120);
        shot.addAction(this.outer.owner.spriteFactory.motion.finish(shot));
        shot.endSequence();
        this.accept(shot);
        ++this.i;
    }
}
