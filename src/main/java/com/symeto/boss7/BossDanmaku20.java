/*
 * Task run when a row ring crosses its line: it sends a hidden bullet out at a random angle that
 * runs scatter on the way and burst when released, and adds a trail for the crossing ring.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;

final class BossDanmaku20 extends PooledTask {
    private BossDanmaku boss;
    private GameScreen screen;
    private GameStage stage;
    private PooledTask scatter;
    private PooledTask burst;
    private ColorScheme paletteZ;
    BossDanmaku20(BossDanmaku boss, GameScreen screen, GameStage stage, PooledTask task1, PooledTask task2, ColorScheme paletteZ) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.scatter = task1;
        this.burst = task2;
        this.paletteZ = paletteZ;
    }
    @Override
    public final void dispatch(Bullet2 bullet) {
        // A random heading between 70 and 110 degrees, centred on 90.
        float directionAngle = screen.inputHandler.nextFloat(70f, 110f);
        Bullet2 subDirectionBullet = screen.scoreBoard.obtain(screen, stage);
        subDirectionBullet.hideSprite();
        subDirectionBullet.setPosition(bullet.position);
        subDirectionBullet.setDirection(directionAngle);
        // The hidden bullet slows from 10 to 5 over 30 frames.
        subDirectionBullet.addAction(boss.instant.motion.accelerate(subDirectionBullet, 10f, 5f, AngleCache.CURRENT, 30, Interpolation.a));
        // scatter runs once on spawn and through repeat with argument 2; burst runs after the
        // 30-frame pause, just before release.
        subDirectionBullet.addAction(boss.instant.triggers.onSpawn(subDirectionBullet, scatter));
        subDirectionBullet.addAction(boss.instant.triggers.repeat(subDirectionBullet, scatter, 2));
        subDirectionBullet.beginSequence();
        subDirectionBullet.pause(30);
        subDirectionBullet.addAction(boss.queued.triggers.onSpawn(subDirectionBullet, burst));
        subDirectionBullet.addAction(boss.queued.triggers.release(subDirectionBullet));
        subDirectionBullet.endSequence();
        spawn(subDirectionBullet);
        // The trail is built for the original crossing bullet, not the hidden one, in the
        // palette's outline colour.
        TrailBullet bt = new TrailBullet(screen, stage, bullet, paletteZ.outline, 0.3f, 150f, 20);
        bt.hideSprite();
        spawn(bt);
    }
}
