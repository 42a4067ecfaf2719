package com.symeto.content.stages.snake;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the snake stage. */
public final class SnakeAttack extends StageBoss {

    public SnakeAttack(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_K);
    }
}
