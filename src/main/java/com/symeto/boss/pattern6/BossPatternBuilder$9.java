/*
 * Gives an entity a temporary speed burst and then releases a pooled item. It reads the current
 * speed once and tweens up to that speed plus the boost over boostFrames. After waiting those
 * frames, it tweens back to the original speed over recoverFrames and queues the spawn.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossPatternBuilder$9 implements Runnable {
    private BossPatternBuilder owner;

    private SpeedEntity entity;

    private BossPatternBuilder.SpawnConfig config;

    private PooledItem item;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$9(BossPatternBuilder owner, SpeedEntity entity, BossPatternBuilder.BurstParams config, PooledItem item) {
        this(owner, entity, BossPatternBuilder.SpawnConfig.of(config), item);
    }

    BossPatternBuilder$9(BossPatternBuilder owner, SpeedEntity entity, BossPatternBuilder.SpawnConfig config, PooledItem item) {
        this.owner = owner;
        this.entity = entity;
        this.config = config;
        this.item = item;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The base speed is captured before any tween is queued, so recovery returns to the speed
        // at run time. For example, a base of 2 with a boost of 3 climbs to 5, then back to 2.
        float baseSpeed = this.entity.getSpeed();
        this.entity.addAction(this.owner.messageListeners.speed.tween(this.entity, this.config.speedBoost + baseSpeed, this.config.boostFrames, Interpolation.i_3));
        this.entity.waitFrames(this.config.boostFrames);
        this.entity.addAction(this.owner.messageListeners.speed.tween(this.entity, baseSpeed, this.config.recoverFrames, Interpolation.i_3));
        this.entity.addAction(this.owner.messageListeners.spawner.spawn(this.item));
    }
}
