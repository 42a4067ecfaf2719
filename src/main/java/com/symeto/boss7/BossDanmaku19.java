/*
 * Task that leaves a short-lived burst shot at a bullet's position, jittered and moving with the
 * bullet's velocity, which vanishes after 5 frames; BossDanmaku20 runs it along the path of its
 * hidden bullet.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class BossDanmaku19 extends PooledTask {
    private BossDanmaku boss;
    private BooleanState flag;
    private GameScreen screen;
    private GameStage stage;
    private BurstShot.BurstParams params;

    BossDanmaku19(BossDanmaku boss, BooleanState flag, GameScreen screen, GameStage stage, BurstShot.BurstParams params) {
        this.boss = boss;
        this.flag = flag;
        this.screen = screen;
        this.stage = stage;
        this.params = params;
    }
    @Override
    public final void dispatch(Bullet2 bullet) {
        // Skipped while the shared flag is true, like BossDanmaku18.
        if (this.flag.value) { return; }
        BurstShot shot = this.screen.settingsMenu.obtain(this.screen, this.stage).setup(this.params);
        shot.setPosition(bullet.position);
        // Two separate draws give the jitter on each axis, each between -3 and 3.
        shot.nudge(this.screen.inputHandler.nextFloat(-3f, 3f), this.screen.inputHandler.nextFloat(-3f, 3f));
        shot.setVelocity(bullet.velocity);
        shot.beginSequence();
        shot.pause(5);
        shot.addAction(this.boss.queued.motion.vanish(shot));
        shot.endSequence();
        spawn(shot);
    }
}
