/*
 * Happy stage boss: the shared StageBoss phase script, with only its colour scheme chosen here.
 */
package com.symeto.content.stages.happy;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the happy stage. */
public final class HappyAttack extends StageBoss {

    public HappyAttack(GameScreen screen, GameStage stage) {
        // The super call builds every phase at once, reading health and time through stage.stat.
        super(screen, stage, ColorScheme.PALETTE_L);
    }
}
