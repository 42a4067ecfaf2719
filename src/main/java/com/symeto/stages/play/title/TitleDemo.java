package com.symeto.stages.play.title;

import com.symeto.SymeTo.assets.GameAssets;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.ui.ImageGroup;

/**
 * The stage that plays behind the main menu. GameScreen.openMainMenu builds it for "usako" on
 * NORMAL with an IdleInput, so nobody steers it, and hands it the backdrop of the panel shown
 * first. It queues no assets of its own and lays out no script.
 */
public final class TitleDemo extends GameStage {
    /** Backdrop of the menu panel on show; the demo plays behind it. */
    public ImageGroup backdrop;

    public final void setBackdrop(ImageGroup backdrop) {
        this.backdrop = backdrop;
    }

    /** The first panel's theme (its map and effects) shown behind the menu. */
    public final void setBackdrop(com.symeto.SymeTo.Utils.EffectQueue theme) {
        showEffect(theme);
    }

    @Override
    public final void addCreator(GameAssets assets) {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    protected final void onStart() {
    }
}
