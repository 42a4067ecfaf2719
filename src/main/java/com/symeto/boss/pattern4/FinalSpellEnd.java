package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.bullet2.BulletCopier;

/**
 * Flashes the boss in mainTint.base, plays the boss flash visual and switches the target's glow to
 * mainTint.glow.
 */
final class FinalSpellEnd implements Runnable {
    private PetalStage owner;
    private GameScreen screen;
    private BulletCopier target;

    FinalSpellEnd(PetalStage owner, GameScreen screen, BulletCopier target) {
        super();
        this.owner = owner;
        this.screen = screen;
        this.target = target;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.bullets.fader.flash(this.owner, this.owner.mainTint.base, Interpolation.d, 30, 2));
        this.owner.addAction(this.screen.assets.visuals.boss.flash);
        this.target.tint = this.owner.mainTint.glow;
    }
}
