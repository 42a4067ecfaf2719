package com.symeto.content.stages.happyswamp;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the happy swamp stage. */
public final class HappySwampAttack extends StageBoss {

    public HappySwampAttack(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_Q);
    }
}
