/*
 * Task run on each wave ring 30 frames after it spawns; it adds a spawn flash tied to that ring in
 * the scheme's glow colour. The ring itself is left unchanged.
 */
package com.symeto.boss7;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.GameScreen;

final class BossDanmaku15 extends PooledTask {
    private BossDanmaku boss;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;

    BossDanmaku15(BossDanmaku boss, GameScreen screen, GameStage stage, ColorScheme spell1) {
        this.boss = boss;
        this.screen = screen;
        this.stage = stage;
        this.scheme = spell1;
    }
    @Override
    public final void dispatch(Bullet2 bullet) {
        spawn(this.screen.titleMenu.flashes.bullet.spawn(this.screen, this.stage, bullet, this.scheme.glow, this.screen.loader.effects.textures.spawnFlash));
    }
}
