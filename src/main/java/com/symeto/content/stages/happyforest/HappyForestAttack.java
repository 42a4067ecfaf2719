/*
 * Happy forest boss: every phase and the defeat sequence come from StageBoss; only the colours
 * differ.
 */
package com.symeto.content.stages.happyforest;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the happy forest stage. */
public final class HappyForestAttack extends StageBoss {

    public HappyForestAttack(GameScreen screen, GameStage stage) {
        // The scheme is read here, so later edits to it won't recolour already configured shots.
        super(screen, stage, ColorScheme.PALETTE_T);
    }
}
