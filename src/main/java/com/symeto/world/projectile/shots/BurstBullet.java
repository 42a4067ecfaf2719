package com.symeto.world.projectile.shots;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A shard of a shattered ring (RingPattern): an AimedShot under the name the pattern takes it by.
 */
public class BurstBullet extends AimedShot {

    /** The shot's settings (AimedParams). */
    public static class Config extends AimedShot.AimedParams {
        public Config() {}

    }

    public BurstBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * Hands out new shots bound to a screen and stage, under the names the patterns call the
     * screen's burstFactory by (create, obtain).
     */
    public static final class Factory {
        public final BurstBullet create(GameScreen screen, GameStage stage) {
            return new BurstBullet(screen, stage);
        }

        public final BurstBullet obtain(GameScreen screen, GameStage stage) {
            return create(screen, stage);
        }
    }

    /** Sets the shot up from its settings, as AimedShot.configure does. */
    public final BurstBullet configure(Config config) {
        super.configure(config);
        return this;
    }
}
