/*
 * Queues two actions on one entity that share the config's step count. The first is a speed tween
 * to the owner's launch speed, and the second is a move to the given target. Because both read the
 * same steps, the change in speed and the travel cover the same number of steps.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;

final class BossPatternBuilder$3 implements Runnable {
    private BossPatternBuilder owner;

    private SpeedEntity entity;

    private BossPatternBuilder.WaveConfig config;

    private Vector2 target;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$3(BossPatternBuilder owner, SpeedEntity entity, BossPatternBuilder.FanParams config, Vector2 target) {
        this(owner, entity, BossPatternBuilder.WaveConfig.of(config), target);
    }

    BossPatternBuilder$3(BossPatternBuilder owner, SpeedEntity entity, BossPatternBuilder.WaveConfig config, Vector2 target) {
        this.owner = owner;
        this.entity = entity;
        this.config = config;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The speed tween is queued before the move, and both durations follow config.steps, so
        // changing that value changes both together.
        this.entity.addAction(this.owner.messageListeners.speed.tween(this.entity, this.owner.launchSpeed, this.config.steps, Interpolation.f));
        this.entity.addAction(this.owner.messageListeners.basic.moveTo(this.entity, this.target, this.config.steps, Interpolation.f));
    }
}
