package com.symeto.SymeTo.overlay;

import com.symeto.GameScreen;

/**
 * Built once by GameScreen after the pools, when the loaded assets are available.
 */
public final class OverlayManager {
    public final GameScreen game;

    public OverlayManager(GameScreen game) {
        this.game = game;
    }
}
