/*
 * Spawns one pooled bullet near the given actor on each update. The bullet carries bulletEmitter
 * and fires it once signal is raised. Its position is built in a reused offset vector from a
 * random value in 0..20, the angle between actor and pattern, a random integer in -1..1 and the
 * actor's position. Once placed, the bullet attaches the emitter at once. A sequence then waits
 * for signal, emits through the same emitter, and despawns after a delay of 1.
 */
package com.symeto.pattern4;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.bullet.emitter.BulletEmitter;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpellPattern$14 extends UpdateTask {
    private BossSpellPattern pattern;
    private GameScreen screen;
    private GameStage stage;
    private BulletEmitter bulletEmitter;
    private BooleanState signal;
    /**
     * Scratch vector shared by every update call instead of allocating one per spawn; the bullet's
     * position is set from it within the same call.
     */
    private Vector2 offset = new Vector2();

    BossSpellPattern$14(BossSpellPattern pattern, GameScreen screen, GameStage stage, BulletEmitter bulletEmitter, BooleanState signal) {
        this.pattern = pattern;
        this.screen = screen;
        this.stage = stage;
        this.bulletEmitter = bulletEmitter;
        this.signal = signal;
    }

    @Override
    public final void update(TransformActor actor) {
        this.offset.a(0.0f, this.screen.inputHandler.random(0.0f, 20.0f));
        this.offset.d(this.screen.gameSession.angleBetween(actor, this.pattern));
        this.offset.a(this.screen.inputHandler.randomInt(-1, 1));
        this.offset.c(actor.position);
        // Bullets come from the scoreBoard pool on screen, with screen and stage passed in for
        // setup.
        Bullet bullet = this.screen.scoreBoard.obtain(this.screen, this.stage);
        bullet.setPosition(this.offset);
        // The direction is random over the full circle, and alignToDirection runs right after it
        // so the sprite faces that direction.
        bullet.setDirection(this.screen.inputHandler.random(0.0f, 360.0f));
        bullet.alignToDirection();
        bullet.addAction(this.pattern.spawnFactory.emitters.attach(bullet, this.bulletEmitter));
        // Actions between beginSequence and endSequence are queued in order, so the emit waits on
        // signal and the despawn comes one delay after the emit.
        bullet.beginSequence();
        bullet.waitFor(this.signal);
        bullet.addAction(this.pattern.effectFactory.spawns.emitBullets(bullet, this.bulletEmitter));
        bullet.delay(1);
        bullet.addAction(this.pattern.effectFactory.spawns.despawn(bullet));
        bullet.endSequence();
        addBullet(bullet);
    }
}
