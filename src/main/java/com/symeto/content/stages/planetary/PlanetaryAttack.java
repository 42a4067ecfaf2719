/*
 * Planetary boss: a StageBoss whose shots take the glow and outline colours of its scheme.
 */
package com.symeto.content.stages.planetary;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the planetary stage. */
public final class PlanetaryAttack extends StageBoss {

    public PlanetaryAttack(GameScreen screen, GameStage stage) {
        // All phases are queued inside this call; nothing is left to set after it.
        super(screen, stage, ColorScheme.PALETTE_R);
    }
}
