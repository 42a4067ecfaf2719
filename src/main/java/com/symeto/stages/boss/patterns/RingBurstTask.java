/*
 * Has no bounds check, so every dispatched bullet gets 50 aimed shots attached to it. Each shot is
 * placed by lerpBetween at a fixed fraction of the way from the stage to the bullet. Each shot's
 * sequence waits a delay that grows with its index, attaches the shared task, waits one frame and
 * despawns.
 */
package com.symeto.stages.boss.patterns;


import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

/**
 * For each bullet, lines 50 aimed shots between the stage and the bullet; each runs the task
 * after a staggered delay and is then despawned.
 */
final class RingBurstTask extends PooledTask {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private AimedShot.AimedParams params;
    private PooledTask task;

    RingBurstTask(
        BossStage stage,
        GameScreen screen,
        GameStage gameStage,
        AimedShot.AimedParams params,
        PooledTask task
    ) {
        super();
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.params = params;
        this.task = task;
    }

    @Override
    public final void dispatch(Bullet2 bullet) {
        for (int shotIndex = 0; shotIndex < 50; ++shotIndex) {
            AimedShot shot = this.screen.charSelect.obtain(this.screen, this.gameStage).applyParams(this.params);
            shot.setRotation(bullet.worldRotation);
            shot.attachTo(bullet);
            shot.syncToParent();
            // Fractions run 0, 0.02, ..., 0.98, so shot 0 sits on the stage and no shot reaches
            // the bullet itself.
            shot.addAction(this.stage.actions.motions.lerpBetween(shot, this.stage, bullet, (float) shotIndex / 50.0F));
            shot.beginSequence();
            // shotIndex << 1 doubles the index, so the delay runs from 200 frames for shot 0 to
            // 298 for shot 49.
            shot.waitFrames(200 + (shotIndex << 1));
            shot.addAction(this.stage.scheduled.tasks.attachTask(shot, this.task));
            shot.waitFrames(1);
            shot.addAction(this.stage.scheduled.motions.despawn(shot));
            shot.endSequence();
            this.accept(shot);
        }
    }
}
