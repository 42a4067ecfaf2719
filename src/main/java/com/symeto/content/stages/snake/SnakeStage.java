package com.symeto.content.stages.snake;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.debug.BasePanel;

/**
 * The snake stage. BasePanel loads the factory's two tracks, starts the stage on the first and brings
 * in the boss the factory creates (SnakeAttack) with the second; the stage adds no waves of its own.
 */
public final class SnakeStage extends BasePanel {

    public SnakeStage(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        timeScale = 1f;
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
    }

    @Override
    public final void buildExtra() {
    }
}
