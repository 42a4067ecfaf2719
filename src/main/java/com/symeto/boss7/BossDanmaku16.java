/*
 * Fires one wave of count2 rings around the boss per call; count calls form a cycle whose first
 * call aims at the player. Each ring shoots out fast and stops, then after 30 frames runs the
 * target task, moves off at a random pace and widens to radius 40.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossDanmaku16 extends PooledItem {
    private Cycler cycler;
    private BossDanmaku boss;
    private float angle;
    private int count;

    private GameScreen screen;
    /**
     * Rings per call; the constructor's count is instead the cycle length.
     */
    private int count2;
    private GameStage stage;
    private RingEffect.Options options;
    private PooledTask target;
    BossDanmaku16(BossDanmaku boss, int count, GameScreen screen, int count2, GameStage stage, RingEffect.Options opt, PooledTask target) {
        cycler = new Cycler(count);
        this.boss = boss;
        this.count = count;
        this.screen = screen;
        this.count2 = count2;
        this.stage = stage;
        this.options = opt;
        this.target = target;
    }
    @Override
    public final void init() {
        if (cycler.isFirst()) {
            angle = screen.gameSession.angleToPlayer(boss);
        }
        // One random offset of up to 5 degrees either way is shared by every ring of this call, so
        // the whole wave turns together.
        float offset = screen.inputHandler.nextFloat(-5f, 5f);
        for (int i = 0; i < this.count2; i++) {
            // distance is the ring's start speed, slowing to 0 over 30 frames; scale, 5 to 8, is
            // then both the start and end speed of its second move.
            float distance = screen.inputHandler.nextFloat(15f, 20f);
            float scale = screen.inputHandler.nextFloat(5f, 8f);
            RingEffect ef = screen.resultScreen.obtain(screen, stage).setup(options);
            ef.setPosition(boss.position);
            ef.setDirection(angle + offset);
            ef.addAction(boss.instant.motion.accelerate(ef, distance, 0f, AngleCache.CURRENT, 30, Interpolation.a));
            ef.beginSequence();
            ef.pause(30);
            ef.addAction(boss.queued.triggers.onSpawn(ef, target));
            ef.addAction(boss.queued.motion.accelerate(ef, scale, scale, AngleCache.CURRENT, 30, Interpolation.a));
            ef.addAction(boss.queued.radius.expand(ef, 40f, 10, Interpolation.q));
            ef.endSequence();
            spawn(ef);
            // After count2 steps angle has moved a full 360 degrees, so each call of a cycle
            // starts from the same aim plus its own offset; with count2 5 the rings are 72 degrees
            // apart.
            angle += 360f / (float)count2;
        }
        cycler.advance();
    }
}
