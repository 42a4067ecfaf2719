/*
 * Builds a ScreenFitDialog, first calling markProportionPopupShown on othersPreference rather than
 * setting a flag on saveManager.others as the tip factories do.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.ScreenFitDialog;

public final class ScreenFitPopupFactory extends PopupFactory {
    private TutorialManager manager;

    public ScreenFitPopupFactory(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public MessageDialog createPopup() {
        manager.game.saveManager.othersPreference.markProportionPopupShown();
        return new ScreenFitDialog(manager.game);
    }
}
