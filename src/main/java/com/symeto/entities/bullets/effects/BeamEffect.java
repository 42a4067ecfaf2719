package com.symeto.entities.bullets.effects;

/**
 * Beam chains of a boss pattern: a lead shot and its linked followers, spawned from the aimed
 * shot pool.
 */
public final class BeamEffect {

    private BeamEffect() {}

    /**
     * The aimed-shot settings (size, color, sprite) under the name the beam patterns use; the
     * copy constructor gives a separate object, so a follower style can change without changing
     * the lead's.
     */
    public static final class Options extends com.symeto.effects.AimedShot.AimedParams {
        public Options() {}

        public Options(Options options) {
            super(options);
        }
    }
}
