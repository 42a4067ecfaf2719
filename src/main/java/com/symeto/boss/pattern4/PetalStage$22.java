package com.symeto.boss.pattern4;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.GameScreen;
import com.symeto.game.visual.GlowTarget;

/**
 * Flashes the boss in mainTint.base, plays the boss flash visual and switches the target's glow to
 * mainTint.glow.
 */
final class PetalStage$22 implements Runnable {
    private PetalStage owner;
    private GameScreen screen;
    private GlowTarget target;

    PetalStage$22(PetalStage owner, GameScreen screen, GlowTarget target) {
        super();
        this.owner = owner;
        this.screen = screen;
        this.target = target;
    }

    @Override
    public final void run() {
        this.owner.addAction(this.owner.bullets.fader.flash(this.owner, this.owner.mainTint.base, Interpolation.d, 30, 2));
        this.owner.addAction(this.screen.assets.visuals.boss.flash);
        this.target.glow = this.owner.mainTint.glow;
    }
}
