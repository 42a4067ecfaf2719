/*
 * Fire rock boss: StageBoss's non-spell phase, two spell cards and defeat sequence, coloured by
 * one fixed scheme.
 */
package com.symeto.content.stages.firerock;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the fire rock stage. */
public final class FireRockAttack extends StageBoss {

    public FireRockAttack(GameScreen screen, GameStage stage) {
        // The scheme's glow colours the main shots and its outline the second.
        super(screen, stage, ColorScheme.PALETTE_J);
    }
}
