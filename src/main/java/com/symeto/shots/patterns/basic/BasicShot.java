package com.symeto.shots.patterns.basic;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

/** A plain shot styled by an AimedShot.AimedParams (the boss scripts' ShotPattern.Config). */
public class BasicShot extends AimedShot {

    public BasicShot(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }

    /** configure under the name the boss scripts use; returns this shot. */
    public final BasicShot withStyle(AimedShot.AimedParams style) {
        configure(style);
        return this;
    }
}
