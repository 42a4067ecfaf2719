package com.symeto.boss.pattern3;

import com.symeto.GameScreen;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/**
 * The boss of the fish stage (PatternScript), created by its CharacterFactory. Its shots take the
 * shooter palette, the one three of the stage's five enemy kinds are given.
 */
public final class DanmakuBossPattern extends StageBoss {

    public DanmakuBossPattern(GameScreen screen, GameStage stage) {
        super(screen, stage, ColorScheme.SHOOTER_PALETTE);
    }
}
