/*
 * Spawns one pink ring per call like the green spiral, but with an end speed and final radius set
 * by difficulty; count calls make a cycle that starts aimed at the player.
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

final class BossDanmaku13 extends PooledItem {
    private Cycler cycler;
    private BossDanmaku boss;
    private float angle;
    private int count;

    private CyclicList colors;
    private GameScreen screen;
    private RingEffect.Options options;
    private GameStage stage;
    private int radius;
    BossDanmaku13(BossDanmaku boss, int count, GameScreen screen, RingEffect.Options opt, CyclicList colors, GameStage stage, int radius) {
        cycler = new Cycler(count);
        this.boss = boss;
        this.count = count;
        this.screen = screen;
        this.options = opt;
        this.colors = colors;
        this.stage = stage;
        this.radius = radius;
    }
    @Override
    public final void init() {
        // The first call of each cycle re-aims at the player.
        if (cycler.isFirst()) {
            angle = screen.gameSession.angleToPlayer(boss);
        }
        options.tint = (Color) colors.next();
        // End speed of the slowdown from 10: 2.5 on the first difficulty, 3 on the middle three, 5
        // on the last.
        float radiusProgress = stage.byDifficulty(2.5f, 3f, 3f, 3f, 5f).floatValue();
        RingEffect ef = screen.resultScreen.obtain(screen, stage).setup(options);
        ef.setPosition(boss.position);
        ef.setDirection(angle);
        ef.addAction(boss.instant.motion.accelerate(ef, 10f, radiusProgress, AngleCache.CURRENT, 30, Interpolation.a));
        ef.beginSequence();
        ef.pause(30);
        // Expands to radius, 200 or 250 by difficulty, after the 30-frame pause.
        ef.addAction(boss.queued.radius.expand(ef, radius, 60, Interpolation.q));
        ef.endSequence();
        spawn(ef);
        // Each call turns by 360/count; with count 5 that is 72 degrees.
        angle += 360f / (float)count;

        cycler.advance();
    }
}
