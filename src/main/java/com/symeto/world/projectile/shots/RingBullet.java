package com.symeto.world.projectile.shots;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A ring shot (RingPattern's heads and their trailing links): an AimedShot that shows at alpha.
 */
public class RingBullet extends AimedShot {

    /** The shot's settings (AimedParams), with the alpha the ring is drawn at and the length of its fade (duration, frames). */
    public static class Config extends AimedShot.AimedParams {
        public Config() {}

        /** A copy of p (the trail links start from the heads' settings). */
        public Config(Config p) {
            super(p);
            this.duration = p.duration;
            this.alpha = p.alpha;
            this.fadeFrames = p.fadeFrames;
            this.maxDistance = p.maxDistance;
        }

        public int duration;
        public float alpha = 1f;
        /** Frames of the fade, like duration. */
        public int fadeFrames;
        /** How far the shot may go, like range. */
        public float maxDistance;
    }

    /** Draw order among the chain's links (a GameConstants SORT_ORDER_ value); kept for the scripts that set it. */
    public int sortOrder;

    public RingBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * Hands out new shots bound to a screen and stage, under the names the patterns call the
     * screen's ringFactory and ringBullets by (create, obtain).
     */
    public static final class Factory {
        public final RingBullet create(GameScreen screen, GameStage stage) {
            return new RingBullet(screen, stage);
        }

        public final RingBullet obtain(GameScreen screen, GameStage stage) {
            return create(screen, stage);
        }
    }

    /**
     * Sets the shot up from its settings, as AimedShot.configure does, and shows it at alpha from
     * the start (duration is kept with the settings; no fade is run here).
     */
    public final RingBullet configure(Config config) {
        if (config.fadeFrames > 0) config.duration = config.fadeFrames;
        if (config.maxDistance > 0f) config.range = config.maxDistance;
        super.configure(config);
        setOpacity(config.alpha);
        return this;
    }
}
