package com.symeto.world.projectile.shots;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A round shot the spiral patterns fire (an AimedShot under the name they take it by).
 */
public class AimedBullet extends AimedShot {

    /** The shot's settings (AimedParams). */
    public static class Config extends AimedShot.AimedParams {
        public Config() {}

    }

    public AimedBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /**
     * Hands out new shots bound to a screen and stage, under the names the patterns call the
     * screen's aimedFactory by (create, obtain).
     */
    public static final class Factory {
        public final AimedBullet create(GameScreen screen, GameStage stage) {
            return new AimedBullet(screen, stage);
        }

        public final AimedBullet obtain(GameScreen screen, GameStage stage) {
            return create(screen, stage);
        }
    }

    /** Sets the shot up from its settings, as AimedShot.configure does. */
    public final AimedBullet configure(Config config) {
        super.configure(config);
        return this;
    }
}
