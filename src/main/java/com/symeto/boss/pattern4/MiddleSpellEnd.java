package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.bullet2.BulletCopier;

/**
 * Queues a flash and the boss entrance action on the stage. The copier tint is assigned directly
 * rather than queued.
 */
final class MiddleSpellEnd implements Runnable {
    private PetalStage stage;
    private GameScreen screen;
    private BulletCopier copier;

    @Override
    public final void run() {
        this.stage.addAction(this.stage.factories.factory2.flash(this.stage, this.stage.tertiaryTint.secondColor, Interpolation.d, 30, 2));
        this.stage.addAction(this.screen.loader.events.boss.entranceAction);
        this.copier.tint = this.stage.quaternaryTint.color;
    }

    MiddleSpellEnd(PetalStage stage, GameScreen screen, BulletCopier copier) {
        this.stage = stage;
        this.screen = screen;
        this.copier = copier;
    }
}
