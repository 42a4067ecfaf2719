package com.symeto.objects.shots.bullets;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * An orb shot (SpiralEnemy's outlines and branches): an AimedShot that shows at fadeAlpha.
 */
public class OrbBullet extends AimedShot {

    /** The shot's settings (AimedParams), with the sprite shape and the orb's fade (fadeTime frames, to fadeAlpha). */
    public static class Config extends AimedShot.AimedParams {
        public Config() {}

        /** A copy of p (the final outlines start from the first ones). */
        public Config(Config p) {
            super(p);
            this.shape = p.shape;
            this.fadeTime = p.fadeTime;
            this.fadeAlpha = p.fadeAlpha;
        }

        public int shape;
        public int fadeTime;
        public float fadeAlpha = 1f;
    }

    public OrbBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * Sets the shot up from its settings, as AimedShot.configure does, and shows it at fadeAlpha from
     * the start (fadeTime is kept with the settings; no fade is run here).
     */
    public final OrbBullet configure(Config config) {
        super.configure(config);
        setOpacity(config.fadeAlpha);
        return this;
    }
}
