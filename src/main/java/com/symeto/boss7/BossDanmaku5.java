/*
 * Spawns one purple ring per call, a whole cycle in one colour: the first call of each cycle aims
 * at the player and takes the next colour, and every call turns by 360/count.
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

final class BossDanmaku5 extends PooledItem {
    private Cycler cycler;
    private float angle;
    private BossDanmaku boss;
    private int count;
    private CyclicList colors;
    private GameScreen screen;
    private RingEffect.Options options;
    private GameStage stage;
    BossDanmaku5(BossDanmaku boss, int count, GameScreen screen, RingEffect.Options opt, CyclicList colors, GameStage stage) {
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
        if (cycler.isFirst()) {
            angle = screen.gameSession.angleToPlayer(boss);
            // The tint changes only once per cycle, so with two colours successive bursts
            // alternate purple and blue.
            options.tint = (Color) colors.next();
        }
        RingEffect ef = screen.resultScreen.obtain(screen, stage).setup(options);
        ef.setPosition(boss.position);
        ef.setDirection(angle);
        // These rings never expand; they only slow from 10 to 3 over 30 frames.
        ef.addAction(boss.instant.motion.accelerate(ef, 10f, 3f, AngleCache.CURRENT, 30, Interpolation.a));
        spawn(ef);
        // With count 10 the rings are 36 degrees apart.
        angle += 360f / (float)count;

        cycler.advance();
    }
}
