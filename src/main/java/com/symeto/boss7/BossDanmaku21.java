/*
 * Lays out one row of blue rings per cycle of calls: each call spawns a ring at the next x
 * position heading 270 degrees, and a ring crossing the spread line runs the target task.
 * Positions are width apart, behind a random shift chosen once per row.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.direction.Direction2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossDanmaku21 extends PooledItem {
    private Cycler cycler;
    private float width;
    private int rowCount;
    private GameScreen screen;
    private float height;
    private GameStage stage;
    private RingEffect.Options options;
    private float spread;
    private PooledTask target;
    private BossDanmaku boss;
    /**
     * x of the next ring; set at the start of each row and advanced by width on each call.
     */
    private float x = 0f;

    BossDanmaku21(BossDanmaku boss, int repeatCount, float height, GameScreen screen, float width, GameStage stage, RingEffect.Options opt, float spread, PooledTask target) {
        cycler = new Cycler(repeatCount);
        this.boss = boss;
        this.rowCount = repeatCount;
        this.height = height;
        this.screen = screen;
        this.width = width;
        this.stage = stage;
        this.options = opt;
        this.spread = spread;
        this.target = target;
    }
    @Override
    public final void init() {
        if (cycler.isFirst()) {
            // With height 1000 and width 100 the first x lies between -550 and -450, and the row
            // then steps by 100 per call.
            x = -height / 2f + screen.inputHandler.nextFloat(-width / 2f, width / 2f);
        }
        // Each ring starts at a speed of 25 to 30 and ends at 5 to 8, both drawn per ring.
        float radiusProgress = screen.inputHandler.nextFloat(25f, 30f);
        float speed = screen.inputHandler.nextFloat(5f, 8f);
        RingEffect ef = screen.resultScreen.obtain(screen, stage).setup(this.options);
        ef.setDirection(270f);
        // Every ring gets the same second moveTo argument from the arena, so a row spawns level.
        ef.moveTo(x, stage.arena.bossPosition.b);
        ef.addAction(boss.instant.motion.accelerate(ef, radiusProgress, speed, AngleCache.CURRENT, 30, Interpolation.a));
        // fires the target task once the bullet crosses the spread line
        ef.addAction(boss.instant.zones.onCross(ef.position, spread, AngleCache.DOWN, true, true, boss.instant.triggers.onSpawn(ef, target)));
        spawn(ef);
        x += width;

        cycler.advance();
    }
}
