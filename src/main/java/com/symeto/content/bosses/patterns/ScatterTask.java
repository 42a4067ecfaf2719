/*
 * A pooled task whose dispatch adds one scatterEmitter emission for each bullet it is given. The
 * emission sits at that bullet, uses the scheme's glow colour and passes
 * screen.loader.sfx.shots.burst as the last argument.
 */
package com.symeto.content.bosses.patterns;


import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class ScatterTask extends PooledTask {
    private BossStage owner;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;

    ScatterTask(BossStage owner, GameScreen screen, GameStage stage, ColorScheme scheme) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.scheme = scheme;
    }

    @Override
    public void dispatch(Bullet2 b) {
        add(screen.titleMenu.emitters.scatterEmitter.emit(screen, stage, b, scheme.glow, screen.loader.sfx.shots.burst));
    }
}
