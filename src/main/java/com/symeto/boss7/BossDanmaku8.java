/*
 * Task that turns a finished ray shot into a ring at the shot's position, rotated by velocity.f()
 * plus 180 and a 20-degree tilt to one side or the other. The ring slows down and, after 120
 * frames, shifts to the palette colour. A fading ray flash marks the spot.
 */
package com.symeto.boss7;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class BossDanmaku8 extends PooledTask {
    private BossDanmaku boss;
    private GameScreen screen;
    private GameStage stage;
    private RingEffect.Options options;
    private ColorScheme palette;
    BossDanmaku8(BossDanmaku boss, GameScreen screen, GameStage stage, RingEffect.Options options, ColorScheme palette) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.options = options;
        this.palette = palette;
    }
    @Override
    public final void dispatch(Bullet2 bullet) {
        RingEffect ef = screen.resultScreen.obtain(screen, stage).setup(options);
        ef.setPosition(bullet.position);
        float tf = bullet.velocity.f() + 180f;
        int index = index();
        // Even indexes add 20 degrees and odd ones subtract 20: index 0 gives +20, index 1 gives
        // -20.
        ef.setRotation(tf + (index % 2 == 0 ? 20 : -20));
        // End speed of the slowdown from 5: 2 on the first two difficulties, 4 on the third.
        float factor = stage.byDifficulty(2, 2, 4).intValue();
        ef.addAction(boss.instant.motion.accelerate(ef, 5f, factor, AngleCache.CURRENT, 60, Interpolation.a));
        ef.beginSequence();
        ef.pause(120);
        // Tint and glow change together over 120 frames, after the 120-frame wait.
        ef.addAction(boss.queued.visual.tintTo(ef, palette.glow, 120, Interpolation.a));
        ef.addAction(boss.queued.glow.glowTo(ef, palette.glow, 120, Interpolation.a));
        ef.endSequence();
        spawn(ef);
        spawn(screen.titleMenu.flashes.bullet.spawnFading(screen, stage, ef, options.tint, screen.loader.effects.textures.rayFlash));
    }

    /** The index the emitting task set on this task for the current bullet (getValue). */
    private int index() {
        return getValue();
    }
}
