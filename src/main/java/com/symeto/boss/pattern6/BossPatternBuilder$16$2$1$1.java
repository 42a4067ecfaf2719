/*
 * A pooled item whose init emits two DriftParticle bullets near the enemy. Each is configured from
 * the shared params of BossPatternBuilder$16$2, given a random rotation, and placed with a jitter
 * of up to 10 either way in both position.a and position.b. It is then set to accelerate from 0 to
 * 2.5 toward AngleCache.driftAngle over 300.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.content.patterns.bullets.DriftParticle;

final class BossPatternBuilder$16$2$1$1 extends PooledItem {
    private BossPatternBuilder$16$2$1 owner;

    BossPatternBuilder$16$2$1$1(BossPatternBuilder$16$2$1 owner) {
        this.owner = owner;
    }

    @Override
    public final void init() {
        for (int particleIndex = 0; particleIndex < 2; ++particleIndex) {
            final DriftParticle particle = new DriftParticle(owner.group.phase.screen, owner.group.phase.stage).configure(owner.group.params);
            particle.setRotationDegrees(owner.group.phase.screen.random.nextInt(0, 360));
            particle.placeAt(owner.enemy.position.a + owner.group.phase.screen.random.nextFloat(-10.0f, 10.0f),
                    owner.enemy.position.b + owner.group.phase.screen.random.nextFloat(-10.0f, 10.0f));
            particle.addAction(owner.group.phase.outer.bulletActions.bulletMovement.accelerate(particle, 0.0f, 2.5f, AngleCache.driftAngle, 300, Interpolation.i_3));
            accept(particle);
        }
    }
}
