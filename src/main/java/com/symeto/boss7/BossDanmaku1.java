/*
 * Spawns one green spiral ring per call and steps angle by 360/count, so a cycle of count calls
 * spreads rings evenly around the boss, starting toward the player.
 */
package com.symeto.boss7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossDanmaku1 extends PooledItem {
    private Cycler cycler;
    private BossDanmaku boss;
    /**
     * Direction of the next ring; kept across calls and re-aimed only at the start of a cycle.
     */
    private float angle;
    private int count;

    private CyclicList colors;
    private GameScreen screen;
    private RingEffect.Options options;
    private GameStage stage;
    BossDanmaku1(BossDanmaku boss, int count, GameScreen screen, RingEffect.Options opt, CyclicList colors, GameStage stage) {
        cycler = new Cycler(count);
        this.boss = boss;
        this.count = count;
        this.screen = screen;
        this.options = opt;
        this.colors = colors;
        this.stage = stage;
    }
    @Override
    public final void init() {
        // Only the first call of a cycle aims at the player; later calls keep stepping from there.
        if (cycler.isFirst()) {
            angle = screen.gameSession.angleToPlayer(boss);
        }
        options.tint = (Color) colors.next();
        RingEffect ef = screen.resultScreen.obtain(screen, stage).setup(options);
        ef.setPosition(boss.position);
        ef.setDirection(angle);
        // Each ring slows from 10 to 3 over 30 frames, then after a 30-frame pause its radius
        // grows to 350 over 60 frames.
        ef.addAction(boss.instant.motion.accelerate(ef, 10f, 3f, AngleCache.CURRENT, 30, Interpolation.a));
        ef.beginSequence();
        ef.pause(30);
        ef.addAction(boss.queued.radius.expand(ef, 350f, 60, Interpolation.q));
        ef.endSequence();
        spawn(ef);
        // With count 4 the rings sit at a, a+90, a+180 and a+270 degrees.
        angle += 360f / (float)count;

        cycler.advance();
    }
}
