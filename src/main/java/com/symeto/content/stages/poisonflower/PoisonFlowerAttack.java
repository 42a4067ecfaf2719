package com.symeto.content.stages.poisonflower;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the poison flower stage. */
public final class PoisonFlowerAttack extends StageBoss {

    public PoisonFlowerAttack(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_N);
    }
}
