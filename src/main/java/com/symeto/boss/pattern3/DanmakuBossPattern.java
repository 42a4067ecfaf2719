package com.symeto.boss.pattern3;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the fish stage (PatternScript), created by its CharacterFactory. */
public final class DanmakuBossPattern extends StageBoss {

    public DanmakuBossPattern(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
