/*
 * For every bullet dispatched to it, attaches a shadow effect to that bullet, coloured with the
 * captured scheme's glow and the spell's tintB. Nothing is stored between dispatches, so each
 * bullet gets its own effect.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossStage$142 extends PooledTask {
    private BossStage stage;
    private GameScreen screen;
    private GameStage gameStage;
    private ColorScheme colors;

    @Override
    public final void dispatch(Bullet2 bullet) {

        addAction(screen.titleMenu.effects.shadows.build(screen, gameStage,
                bullet, colors.glow, screen.loader.stageData.spell.tintB));
    }

    BossStage$142(BossStage stage, GameScreen screen, GameStage gameStage, ColorScheme colors) {
        this.stage = stage;
        this.screen = screen;
        this.gameStage = gameStage;
        this.colors = colors;
    }
}
