package com.symeto.content.stages.firerock;

import com.symeto.SymeTo.CharacterFactory;
import com.symeto.SymeTo.debug.BasePanel;

/**
 * The fire rock stage. BasePanel loads the factory's two tracks, starts the stage on the first and brings
 * in the boss the factory creates (FireRockAttack) with the second; the stage adds no waves of its own.
 */
public final class FireRockStage extends BasePanel {

    public FireRockStage(CharacterFactory factory) {
        super(factory);
    }

    @Override
    public final void onPrepare() {
        timeScale = 1f;
        // The stage's map, chosen by its name (maps/Volcano.tmx).
        setBackground(game.content.mapAssets.holder22);
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
    }

    @Override
    public final void buildExtra() {
    }
}
