/*
 * Callback given to the orbit action in BossSpellPattern$19, built from that task and its orbiting
 * bullet. When run, it queues a colour flash on the pattern in the task's scheme colour. It then
 * adds a sequence to the bullet that plays the release sound, fires the first, second and third
 * emitters from the bullet, and stops it after a delay of 1.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.effects.ScaledBurstEffect;

final class BossSpellPattern$19$1 implements Runnable {
    /**
     * The enclosing task's package-private fields are read through this reference, which gives
     * access to the pattern, stage, screen, colour scheme and the three emitters.
     */
    private BossSpellPattern$19 emitter;
    private ScaledBurstEffect bullet;

    BossSpellPattern$19$1(BossSpellPattern$19 emitter, ScaledBurstEffect bullet) {
        this.emitter = emitter;
        this.bullet = bullet;
    }

    @Override
    public final void run() {
        this.emitter.pattern.addAction(this.emitter.pattern.spawnFactory.flashes.create(this.emitter.pattern, this.emitter.colorScheme.color, Interpolation.a, 20, 2));
        // All three emits sit in one sequence ahead of the delay, so they are queued before the
        // stop action.
        this.bullet.beginSequence();
        this.bullet.addAction(this.emitter.pattern.effectFactory.sounds.play(this.emitter.stage, this.emitter.screen.loader.audio.sfx.release));
        this.bullet.addAction(this.emitter.pattern.effectFactory.spawns.emitFromActor(this.bullet, this.emitter.firstEmitter));
        this.bullet.addAction(this.emitter.pattern.effectFactory.spawns.emitFromActor(this.bullet, this.emitter.secondEmitter));
        this.bullet.addAction(this.emitter.pattern.effectFactory.spawns.emitFromActor(this.bullet, this.emitter.thirdEmitter));
        this.bullet.delay(1);
        this.bullet.addAction(this.emitter.pattern.effectFactory.moves.stop(this.bullet));
        this.bullet.endSequence();
    }
}
