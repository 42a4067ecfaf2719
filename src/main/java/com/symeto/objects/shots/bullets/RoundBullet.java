package com.symeto.objects.shots.bullets;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A round shot (the rings of pattern6's RingBurstSpell): an AimedShot set up from its Params.
 */
public class RoundBullet extends AimedShot {

    /** The shot's settings (AimedParams); tint here is the palette slot (a GameConstants colour slot), not a colour. */
    public static class Params extends AimedShot.AimedParams {
        public int tint;
    }

    public RoundBullet(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /** Sets the shot up from its settings, as AimedShot.configure does. */
    public final RoundBullet create(Params params) {
        configure(params);
        return this;
    }

    /** Hands out new shots bound to a screen and stage (game.roundBullets.forStage(game, stage)). */
    public static final class Factory {
        public final RoundBullet forStage(GameScreen screen, GameStage stage) {
            return new RoundBullet(screen, stage);
        }
    }
}
