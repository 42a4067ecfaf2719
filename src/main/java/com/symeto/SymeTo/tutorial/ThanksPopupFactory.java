/*
 * Builds a new ThanksPopup for the manager's game on each call; unlike the tip factories, it sets
 * no seen flag.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.ui.MessageDialog;

public final class ThanksPopupFactory extends PopupFactory {
    private TutorialManager manager;

    public ThanksPopupFactory(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public MessageDialog createPopup() {
        return new ThanksPopup(manager.game);
    }
}
