package com.symeto.content.stages.pinkcyan;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.debug.BasePanel;

/**
 * The pink and cyan stage. BasePanel loads the factory's two tracks, starts the stage on the first and brings
 * in the boss the factory creates (PinkCyanAttack) with the second; the stage adds no waves of its own.
 */
public final class PinkCyanStage extends BasePanel {

    public PinkCyanStage(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        timeScale = 1f;
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
    }

    @Override
    public final void buildExtra() {
    }
}
