/*
 * Spawns a single TrailBullet tied to the boss each time init runs, using the trail palette's glow
 * color, the numbers 0.8, 2000 and 90, and the easing shared with the other spawn tasks;
 * MainPhaseTask queues it once per spin round.
 */
package com.symeto.boss.pattern;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameScreen;
import com.symeto.bullet2.TrailBullet;

final class BossSpawnTask extends PooledItem {

    private BossSpellSequence boss;
    private GameScreen screen;
    private GameStage stage;
    private Interpolation easing;

    BossSpawnTask(BossSpellSequence boss, GameScreen screen, GameStage stage, Interpolation easing) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.easing = easing;
    }

    @Override
    public final void init() {
        accept(new TrailBullet(screen, stage, boss, ColorScheme.trailPalette.glow, 0.8f, 2000.0f, 90, easing));
    }
}
