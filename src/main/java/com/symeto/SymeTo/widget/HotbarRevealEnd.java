package com.symeto.SymeTo.widget;

import com.symeto.SymeTo.ui.HotbarPanel;

/**
 * Last step of a character card's reveal, once the flash has faded: the card takes touch again.
 */
public final class HotbarRevealEnd implements Runnable {
    private final HotbarPanel hotbar;

    public HotbarRevealEnd(HotbarPanel hotbar) {
        this.hotbar = hotbar;
    }

    @Override
    public void run() {
        hotbar.setTouchable(com.badlogic.gdx.h.a.i.enabled);
    }
}
