/*
 * Sends one entity to a target and then removes it. The speed ramps to the owner's launch speed
 * over a fixed 20 frames while a move to the target runs over frames minus one, both using the
 * config's easing. A wait of the same length as the move comes before the despawn.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;

final class BossPatternBuilder$5 implements Runnable {
    private BossPatternBuilder owner;

    private SpeedEntity entity;

    private BossPatternBuilder.SweepConfig config;

    private Vector2 target;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$5(BossPatternBuilder owner, SpeedEntity entity, BossPatternBuilder.SweepParams config, Vector2 target) {
        this(owner, entity, BossPatternBuilder.SweepConfig.of(config), target);
    }

    BossPatternBuilder$5(BossPatternBuilder owner, SpeedEntity entity, BossPatternBuilder.SweepConfig config, Vector2 target) {
        this.owner = owner;
        this.entity = entity;
        this.config = config;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.entity.addAction(this.owner.messageListeners.speed.tween(this.entity, this.owner.launchSpeed, 20, this.config.easing));
        this.entity.addAction(this.owner.messageListeners.basic.moveTo(this.entity, this.target, this.config.frames - 1, this.config.easing));
        // The wait matches the move's length: with frames = 30, the move and the wait both span 29
        // frames, and the despawn follows them.
        this.entity.waitFrames(this.config.frames - 1);
        this.entity.addAction(this.owner.messageListeners.basic.despawn(this.entity));
    }
}
