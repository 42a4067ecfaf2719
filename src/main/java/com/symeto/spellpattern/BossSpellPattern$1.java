/*
 * Turns each actor it is given into a burst effect: onUpdate reads the actor's color and spawns a
 * burst with the shoot sound through the screen's effect factory. One instance serves as the color
 * handler that $12, $14 and $16 bind onto their bullets.
 */
package com.symeto.spellpattern;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * Emits a burst effect in the color of each bullet it is handed.
 */
final class BossSpellPattern$1 extends UpdateHandler {

    private BossSpellPattern owner;
    private GameScreen game;
    private GameStage stage;

	BossSpellPattern$1(BossSpellPattern owner, GameScreen game, GameStage stage) {
        this.owner = owner;
        this.game = game;
        this.stage = stage;
    }

    @Override
    public final void onUpdate(TransformActor recursiveAtom) {
        // The burst is built from the actor passed in, so each bound bullet produces its own
        // effect in its own color.
        emit(game.effects.shots.burst.create(game, stage, recursiveAtom, recursiveAtom.getColor(), game.loader.audio.sounds.shoot));
    }
}
