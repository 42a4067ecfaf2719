package com.symeto.content.stages.autumn;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the autumn stage. */
public final class AutumnAttack extends StageBoss {

    public AutumnAttack(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_C);
    }
}
