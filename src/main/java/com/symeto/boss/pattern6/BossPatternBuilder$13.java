/*
 * Spawns a core bullet, launched at config.speed and attached to the actor, then config.count
 * OrbitShot bullets attached to that core and spread evenly by angle around it. The core gets a
 * timed removal only when the orbit settings have a positive lifetime. The orbit effect is played
 * on the actor once per run.
 */
package com.symeto.boss.pattern6;

import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.content.patterns.bullets.shapes.OrbitShot;

final class BossPatternBuilder$13 implements Runnable {
    private BossPatternBuilder owner;
    private BossPatternBuilder.StreamConfig config;
    private TransformActor actor;

    // Called with the parameter holder itself; the Config is filled from it.
    BossPatternBuilder$13(BossPatternBuilder owner, BossPatternBuilder.ScatterParams config, TransformActor actor) {
        this(owner, BossPatternBuilder.StreamConfig.of(config), actor);
    }

    BossPatternBuilder$13(BossPatternBuilder owner, BossPatternBuilder.StreamConfig config, TransformActor actor) {
        this.owner = owner;
        this.config = config;
        this.actor = actor;
    }

    @Override
    public final void run() {
        final Bullet core = new Bullet(owner.screen, owner.stage);
        core.addAction(owner.bulletActions.bulletMovement.launch(core, config.speed, 0));
        core.attachTo(actor);
        core.syncToParent();
        // With a lifetime of 0 or less, this method schedules no removal for the core.
        if (config.orbit.lifetime > 0) {
            core.beginSequence();
            // The wait spans all three orbit phases. Delay 10, duration 20 and lifetime 30 give a
            // wait of 60 before remove, and the int cast is applied to the sum, not to each part.
            core.waitFrames((int) (config.orbit.delay + config.orbit.duration + config.orbit.lifetime));
            core.addAction(owner.actions.spawning.remove(core));
            core.endSequence();
        }
        actor.addAction(owner.actions.spawning.spawn(core));
        actor.addAction(owner.actions.movement.playEffect(actor, config.orbit.effect));
        // One Rotation is shared through the loop: each orbiter is given it, and it is then
        // advanced before the next orbiter.
        final Rotation rotation = new Rotation(0.0f);
        for (int i = 0; i < config.count; ++i) {
            final OrbitShot orbiter = new OrbitShot(owner.screen, owner.stage).configure(config.orbit);
            orbiter.attachTo(core);
            orbiter.syncToParent();
            orbiter.setRotation(rotation);
            actor.addAction(owner.actions.spawning.spawn(orbiter));
            // This is float division: count 7 steps about 51.43 degrees, 360 in all. With count 0 the
            // loop never runs, so nothing divides by zero.
            rotation.rotate(360f / config.count);
        }
    }
}
