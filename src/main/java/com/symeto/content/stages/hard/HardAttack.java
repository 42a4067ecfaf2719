/*
 * Hard stage boss: the same phases as every StageBoss, with difficulty changing only gaps and
 * counts.
 */
package com.symeto.content.stages.hard;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the hard stage. */
public final class HardAttack extends StageBoss {

    public HardAttack(GameScreen screen, GameStage stage) {
        // Its glow is the main shot colour, its outline the wide-ring colour.
        super(screen, stage, ColorScheme.PALETTE_U);
    }
}
