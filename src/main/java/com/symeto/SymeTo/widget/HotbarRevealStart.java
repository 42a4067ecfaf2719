package com.symeto.SymeTo.widget;

import com.symeto.SymeTo.ui.HotbarPanel;

/**
 * First step of a character card's reveal: the card takes no touch while its flash plays.
 */
public final class HotbarRevealStart implements Runnable {
    private final HotbarPanel hotbar;

    public HotbarRevealStart(HotbarPanel hotbar) {
        this.hotbar = hotbar;
    }

    @Override
    public void run() {
        hotbar.setTouchable(com.badlogic.gdx.h.a.i.disabled);
    }
}
