package com.symeto.entities.shots.basic;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/**
 * A spell card's plain shot: an AimedShot set up from SpellParams (speed, color, layer).
 */
public class SpellEffect extends AimedShot {

    /** The settings of a spell card's shot, under the name the spell scripts use. */
    public static class SpellParams extends AimedShot.AimedParams {
        public SpellParams() {}
    }

    public SpellEffect(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
