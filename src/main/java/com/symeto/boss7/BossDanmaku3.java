/*
 * Fires one ring of aimed shots around the boss per call, only while GameUtils.isScaled holds for
 * the boss. Successive rings alternate a half-gap offset and turn one degree further each time.
 * Every shot takes the shared tint, which BossDanmaku7 changes in place.
 */
package com.symeto.boss7;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class BossDanmaku3 extends PooledItem {
    private BossDanmaku boss;
    private GameStage stage;
    private AimedShot.AimedParams params;
    private Color tint;
    private GameScreen screen;
    private ColorScheme scheme;
    /**
     * Shots per ring, fixed at construction by difficulty: 20 up to 90.
     */
    private int bulletCount;
    /**
     * Extra degrees on the start angle; grows by one per ring fired.
     */
    private int rotation;
    private boolean aligned;
    BossDanmaku3(BossDanmaku boss, GameStage stage, AimedShot.AimedParams arg, Color col, GameScreen screen, ColorScheme spell3) {
        this.boss = boss;
        this.stage = stage;
        this.params = arg;
        this.tint = col;
        this.screen = screen;
        this.scheme = spell3;
        bulletCount = stage.byDifficulty(20, 40, 50, 70, 90).intValue();
        rotation = 0;
        aligned = true;
    }
    @Override
    public final void init() {
        // When isScaled is false nothing fires, and neither aligned nor rotation changes.
        if (!GameUtils.isScaled(boss)) { return; }

        // tint is the Color shared with BossDanmaku7, so each ring takes that task's latest
        // change.
        params.tint = tint;
        // every other ring is shifted by half a gap so the rings interleave
        float angleOffset = !aligned ? 360f / (float)(bulletCount << 1) : 0f;
        float start = 270f + angleOffset + rotation;
        for (int i = 0; i < bulletCount; i++) {
            AimedShot shot = screen.charSelect.obtain(screen, stage).setup(params);
            shot.setPosition(boss.position);
            shot.setDirection(start);
            // Shots slow from 10 to 2.5 over 15 frames.
            shot.addAction(boss.instant.motion.accelerate(shot, 10f, 2.5f, AngleCache.CURRENT, 15, Interpolation.a));
            spawn(shot);
            start += 360f / (float)bulletCount;
        }
        aligned = aligned ^ true;
        spawn(screen.titleMenu.flashes.boss.spawn(screen, stage, boss, scheme.glow, screen.loader.effects.textures.spawnFlash));
        rotation++;
    }
}
