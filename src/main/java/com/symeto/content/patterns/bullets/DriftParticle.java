package com.symeto.content.patterns.bullets;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.BurstShot;

/** A particle that drifts away from where it spawns: a BurstShot set up from Params. */
public class DriftParticle extends BurstShot {

    /** The particle's settings: those of a burst shot. */
    public static class Params extends BurstShot.BurstParams {
        public Params() {}

        public Params(BurstShot.BurstParams p) {
            super(p);
        }
    }

    public DriftParticle(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    public final DriftParticle configure(Params params) {
        super.configure(params);
        return this;
    }

    /** Turns the particle to degrees. */
    public final void setRotationDegrees(int degrees) {
        setRotation(degrees);
    }
}
