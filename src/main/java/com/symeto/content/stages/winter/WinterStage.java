package com.symeto.content.stages.winter;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.debug.BasePanel;

/**
 * The winter stage. BasePanel loads the factory's two tracks, starts the stage on the first and brings
 * in the boss the factory creates (WinterAttack) with the second; the stage adds no waves of its own.
 */
public final class WinterStage extends BasePanel {

    public WinterStage(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        timeScale = 1f;
        // The stage's map, chosen by its name (maps/snow.tmx).
        setBackground(game.content.mapAssets.holder18);
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
    }

    @Override
    public final void buildExtra() {
    }
}
