package com.symeto.content.stages.pinkcyan;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the pink and cyan stage. */
public final class PinkCyanAttack extends StageBoss {

    public PinkCyanAttack(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_O);
    }
}
