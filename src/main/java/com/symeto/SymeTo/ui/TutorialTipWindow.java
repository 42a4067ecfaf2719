/*
 * A TutorialPopup whose content is a title image plus a hint image placed directly on the stage.
 * The hint runnables attach, show and hide hintLabel. On close, the title's actions stop and the
 * hint is removed.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;

public final class TutorialTipWindow extends TutorialPopup {
    public ProgressBar anchorTarget;
    public com.badlogic.gdx.h.a.b.e hintLabel;
    public com.badlogic.gdx.h.a.b.e titleLabel;
    public GameScreen game;

    public TutorialTipWindow(GameScreen game, BooleanState bounds) {
        super(game, bounds);
        this.game = game;
    }

    @Override
    final void detachContent() {
        this.titleLabel.clearActions();
        this.hintLabel.remove();
    }
}
