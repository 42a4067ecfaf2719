/*
 * Task that turns a split blue bullet into a visible burst shot: the shot starts at the bullet's
 * position with the bullet's velocity, slows from 6 to 2 over 30 frames and gets a burst flash in
 * the params' tint.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot;

final class BossDanmaku18 extends PooledTask {
    private BossDanmaku boss;
    private BooleanState flag;
    private GameScreen screen;
    private GameStage stage;
    private BurstShot.BurstParams params;
    BossDanmaku18(BossDanmaku boss, BooleanState flag, GameScreen screen, GameStage stage, BurstShot.BurstParams params) {
        this.boss = boss;
        this.flag = flag;
        this.screen = screen;
        this.stage = stage;
        this.params = params;
    }
    @Override
    public final void dispatch(Bullet2 bullet) {
        // Nothing spawns while the shared flag's value is true; the same BooleanState goes to
        // BossDanmaku19 and to the boss's first phase.
        if (flag.value) { return; }
        // Burst shots are obtained from the settingsMenu pool here, with the shared params applied
        // by setup.
        BurstShot shot = screen.settingsMenu.obtain(screen, stage).setup(params);
        shot.setPosition(bullet.position);
        shot.setVelocity(bullet.velocity);
        shot.addAction(boss.instant.motion.accelerate(shot, 6f, 2f, AngleCache.CURRENT, 30, Interpolation.a));
        spawn(shot);
        spawn(screen.titleMenu.flashes.bullet.spawn(screen, stage, shot, params.tint, screen.loader.effects.textures.burstFlash));
    }
}
