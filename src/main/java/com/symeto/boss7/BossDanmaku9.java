/*
 * Task run by the ray arms: it spawns an aimed shot at the arm's position, rotated from the arm's
 * velocity, and speeds it up from rest. After 60 frames it relays its own index to the next task,
 * then removes the shot.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossDanmaku9 extends PooledTask {
    private BossDanmaku boss;
    private GameScreen screen;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private PooledTask task;
    BossDanmaku9(BossDanmaku boss, GameScreen screen, GameStage stage, AimedShot.AimedParams params, PooledTask task) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.params = params;
        this.task = task;
    }
    @Override
    public final void dispatch(Bullet2 bullet) {
        AimedShot shot = screen.charSelect.obtain(screen, stage).setup(params);
        shot.setPosition(bullet.position);
        shot.setRotation(bullet.velocity.f());
        // Starts at rest and reaches speed 2 at 60 frames, when the relay fires.
        shot.addAction(boss.instant.motion.accelerate(shot, 0f, 2f, AngleCache.CURRENT, 60, Interpolation.a));
        shot.beginSequence();
        shot.pause(60);
        // The index passes on so BossDanmaku8 can pick its tilt; the one-frame pause queues the
        // vanish after the relay.
        shot.addAction(boss.queued.triggers.relay(shot, task, index()));
        shot.pause(1);
        shot.addAction(boss.queued.motion.vanish(shot));
        shot.endSequence();
        spawn(shot);
        spawn(screen.titleMenu.flashes.bullet.spawnFading(screen, stage, shot, params.tint, screen.loader.effects.textures.burstFlash));
    }

    /** The index the emitting task set on this task for the current bullet (getValue). */
    private int index() {
        return getValue();
    }
}
