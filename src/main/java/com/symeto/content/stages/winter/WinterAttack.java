/*
 * Winter stage boss: the common StageBoss fight, with only its colour scheme chosen here.
 */
package com.symeto.content.stages.winter;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the winter stage. */
public final class WinterAttack extends StageBoss {

    public WinterAttack(GameScreen screen, GameStage stage) {
        // Ring shots take the scheme's glow; wide rings take its outline.
        super(screen, stage, ColorScheme.PALETTE_I);
    }
}
