package com.symeto.content.stages.star;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the star stage. */
public final class StarAttack extends StageBoss {

    public StarAttack(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_A);
    }
}
