package com.symeto.content.stages.autumn;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.debug.BasePanel;

/**
 * The autumn stage. BasePanel loads the factory's two tracks, starts the stage on the first and brings
 * in the boss the factory creates (AutumnAttack) with the second; the stage adds no waves of its own.
 */
public final class AutumnStage extends BasePanel {

    public AutumnStage(CharacterFactory factory) {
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
