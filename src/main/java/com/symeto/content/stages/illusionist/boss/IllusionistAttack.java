/*
 * Illusionist boss: StageBoss's aimed non-spell, ring card and spiral card, then defeat, in one
 * scheme.
 */
package com.symeto.content.stages.illusionist.boss;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the illusionist stage. */
public final class IllusionistAttack extends StageBoss {

    public IllusionistAttack(GameScreen screen, GameStage stage) {
        // The stage must already answer stage.stat for each BossStat, since the super call reads
        // them.
        super(screen, stage, ColorScheme.PALETTE_G);
    }
}
