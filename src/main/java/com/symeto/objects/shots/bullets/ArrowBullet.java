package com.symeto.objects.shots.bullets;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * An arrow shot (SpiralEnemy's bursts): an AimedShot of a given size, colour and shape.
 */
public class ArrowBullet extends AimedShot {

    /** The shot's settings (AimedParams), with the sprite shape (a GameConstants shape). */
    public static class Config extends AimedShot.AimedParams {
        public Config() {}

        public int shape;
    }

    public ArrowBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /** Sets the shot up from its settings, as AimedShot.configure does. */
    public final ArrowBullet configure(Config config) {
        super.configure(config);
        return this;
    }
}
