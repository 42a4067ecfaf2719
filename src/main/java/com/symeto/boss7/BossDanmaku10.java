/*
 * Fires the spinning ray emitters: a visible root bullet fixed to the boss spins three turns, and
 * count hidden arms parented to it orbit outward, run the target task through a cycle trigger and
 * are released after 150 frames. The spin direction alternates between calls through flip.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;

final class BossDanmaku10 extends PooledItem {
    private BossDanmaku boss;
    private GameScreen screen;
    private GameStage stage;
    private Interpolation easingA;
    private int count;
    private PooledTask target;
    private Interpolation easingB;
    /**
     * Spin direction for the next call; toggled at the end of each init.
     */
    private boolean flip = false;
    BossDanmaku10(BossDanmaku boss, GameScreen screen, GameStage stage, Interpolation easingA, int count, PooledTask target, Interpolation easingB) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.easingA = easingA;
        this.count = count;
        this.target = target;
        this.easingB = easingB;
    }
    @Override
    public final void init() {
        Bullet2 rootBullet = screen.scoreBoard.obtain(screen, stage);
        rootBullet.setParent(boss);
        rootBullet.lockToParent();
        rootBullet.addAction(boss.instant.motion.follow(rootBullet));
        // 1080 degrees is three full turns over 150 frames, the same length as the arms' orbit and
        // their pause before release.
        rootBullet.addAction(boss.instant.motion.rotate(rootBullet, flip ? 1080.0F : -1080.0F, 150, easingA));
        spawn(rootBullet);
        // Arms start at 270 and are spaced 360/count apart: with count 4 they point at 270, 360,
        // 450 and 540 degrees.
        float directionAngle = 270f;
        for (int i = 0; i < count; i++) {
            Bullet2 subDirectionBullet = screen.scoreBoard.obtain(screen, stage);
            subDirectionBullet.hideSprite();
            subDirectionBullet.setDirection(directionAngle);
            subDirectionBullet.setParent(rootBullet);
            boss.addChild(subDirectionBullet);

            subDirectionBullet.inheritRotation();
            // Repeat count by difficulty, handed to the cycle trigger together with 0 or 1 taken
            // from flip.
            Integer repeatCount = stage.byDifficulty(5, 4, 2, 2, 2);
            subDirectionBullet.addAction(boss.instant.triggers.cycle(subDirectionBullet, target, flip ? 0 : 1, repeatCount.intValue()));
            // Each arm's orbit grows from 0 to 700 over 150 frames, matching the pause before its
            // release.
            subDirectionBullet.addAction(boss.instant.motion.orbit(subDirectionBullet, 0f, 700f, 150, easingB));
            subDirectionBullet.beginSequence();
            subDirectionBullet.pause(150);
            subDirectionBullet.addAction(boss.queued.triggers.release(subDirectionBullet));
            subDirectionBullet.endSequence();
            spawn(subDirectionBullet);
            directionAngle += 360f / (float)count;
        }
        // flip ^ true negates flip, so the next round spins the other way.
        flip = flip ^ true;
    }
}
