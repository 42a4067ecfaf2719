package com.symeto.bullet.pattern;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the happy-easy stage (DirectedDanmakuStage), created by its CharacterFactory. */
public final class RingSpellPattern extends StageBoss {

    // The stage's own patterns draw mostly on PALETTE_Y (its spiral, burst and snake steps).
    public RingSpellPattern(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.PALETTE_Y);
    }
}
