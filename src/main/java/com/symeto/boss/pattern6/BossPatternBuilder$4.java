/*
 * Removes an actor after a delay. It waits count minus one frames and then queues the despawn, so
 * a count of 5 waits 4 frames.
 */
package com.symeto.boss.pattern6;

import com.symeto.SymeTo.bullet.TransformActor;

final class BossPatternBuilder$4 implements Runnable {
    private BossPatternBuilder owner;

    private BossPatternBuilder.OrbitConfig config;

    private TransformActor actor;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$4(BossPatternBuilder owner, BossPatternBuilder.TetherParams config, TransformActor actor) {
        this(owner, BossPatternBuilder.OrbitConfig.of(config), actor);
    }

    BossPatternBuilder$4(BossPatternBuilder owner, BossPatternBuilder.OrbitConfig config, TransformActor actor) {
        this.owner = owner;
        this.config = config;
        this.actor = actor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A count of 1 or less skips the wait, so the despawn is queued at once and no zero or
        // negative wait is requested.
        if (this.config.count > 1) {
            this.actor.waitFrames(this.config.count - 1);
        }
        this.actor.addAction(this.owner.messageListeners.basic.despawn(this.actor));
    }
}
