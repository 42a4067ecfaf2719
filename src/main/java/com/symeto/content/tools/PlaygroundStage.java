package com.symeto.content.tools;

import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;

/** A free stage: the player's ship on an empty field, with no enemies and no end. */
public final class PlaygroundStage extends GameStage {

    @Override
    public final void addCreator(GameAssets assets) {
    }

    @Override
    public final void onPrepare() {
        unusedCounter = 3;
        ready = true;
        delay = 0.4f;
    }

    @Override
    protected final void onStart() {
        advanceCharacter();
        initCharacterCallbacks();
        updateCharacters();
    }
}
