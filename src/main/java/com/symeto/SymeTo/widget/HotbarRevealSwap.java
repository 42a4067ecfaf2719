package com.symeto.SymeTo.widget;

import com.symeto.SymeTo.ui.HotbarPanel;

/**
 * Middle step of a character card's reveal, while the flash covers the card: the card shows its
 * normal look and the character's button is revealed (revealButton).
 */
public final class HotbarRevealSwap implements Runnable {
    private final HotbarPanel hotbar;
    private final Runnable revealButton;

    public HotbarRevealSwap(HotbarPanel hotbar, Runnable revealButton) {
        this.hotbar = hotbar;
        this.revealButton = revealButton;
    }

    @Override
    public void run() {
        hotbar.setHighlighted(false);
        revealButton.run();
    }
}
