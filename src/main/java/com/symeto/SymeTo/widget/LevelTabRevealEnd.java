package com.symeto.SymeTo.widget;

import com.symeto.SymeTo.ui.LevelTab;
import com.symeto.SymeTo.ui.character.LevelSelectTab;

/**
 * End of a level tab's reveal, when the glows have run: stops them and lets the tab report that it
 * is revealed (callback2, which advances the page stack).
 */
public final class LevelTabRevealEnd implements Runnable {
    private final LevelTab tab;
    private final LevelSelectTab page;

    public LevelTabRevealEnd(LevelTab tab, LevelSelectTab page) {
        this.tab = tab;
        this.page = page;
    }

    @Override
    public void run() {
        page.leftGlow.playing = false;
        page.rightGlow.playing = false;
        page.centerGlow.playing = false;
        if (tab.callback2 != null) {
            tab.callback2.run();
        }
    }
}
