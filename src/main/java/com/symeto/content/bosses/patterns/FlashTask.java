/*
 * A pooled task whose dispatch adds one flashEmitter emission for each bullet it is given. The
 * emission sits at that bullet, is coloured with the scheme's outline colour and gets null as its
 * last argument.
 */
package com.symeto.content.bosses.patterns;


import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class FlashTask extends PooledTask {
    private BossStage owner;
    private GameScreen screen;
    private GameStage stage;
    private ColorScheme scheme;

    FlashTask(BossStage owner, GameScreen screen, GameStage stage, ColorScheme scheme) {
        this.owner = owner;
        this.screen = screen;
        this.stage = stage;
        this.scheme = scheme;
    }

    @Override
    public void dispatch(Bullet2 b) {
        add(screen.titleMenu.emitters.flashEmitter.emit(screen, stage, b, scheme.outline, null));
    }
}
