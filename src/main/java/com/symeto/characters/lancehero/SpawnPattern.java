package com.symeto.characters.lancehero;

import com.symeto.GameScreen;
import com.symeto.SymeTo.bullet.spawn.GameContext;
import com.symeto.SymeTo.debug.GameStage;

/**
 * The lance hero's trail pattern: apply(parent, sink) spawns the pieces under parent into sink,
 * as a GameContext does.
 */
abstract class SpawnPattern extends GameContext {
    SpawnPattern(GameScreen game, GameStage stage) {
        super(game, stage);
    }
}
