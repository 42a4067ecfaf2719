package com.symeto.bullet.pattern;

import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.content.stages.StageBoss;

/** The boss of the happy-easy stage (DirectedDanmakuStage), created by its CharacterFactory. */
public final class RingSpellPattern extends StageBoss {

    public RingSpellPattern(GameScreen screen, GameStage stage) {
        super(screen, stage);
    }
}
