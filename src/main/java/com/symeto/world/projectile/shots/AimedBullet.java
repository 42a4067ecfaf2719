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

    /** Sets the shot up from its settings, as AimedShot.configure does. */
    public final AimedBullet configure(Config config) {
        super.configure(config);
        return this;
    }
}
