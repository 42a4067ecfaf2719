/*
 * Builds the tip saying screen proportion can be changed, after setting the
 * showed-event-tips-screen-proportion flag.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.tutorial.popup.MessageDialogContent;
import com.symeto.SymeTo.ui.MessageDialog;

public final class ScreenProportionPopupFactory extends PopupFactory {
    private TutorialManager manager;

    public ScreenProportionPopupFactory(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public MessageDialog createPopup() {
        manager.game.saveManager.others.setFlag("showed-event-tips-screen-proportion");
        // The icon is screenProportionOn when GameUtils.isScaled on the loaded text returns true,
        // and screenProportionOff otherwise, so the picture follows that setting at the moment the
        // popup is built.
        return new MessageDialogContent(
                manager.game,
                manager.game.loader.text.bundle.a("tip-popup-can-change-screen-proportion-title"),
                manager.game.loader.text.bundle.a("tip-popup-can-change-screen-proportion"),
                GameUtils.isScaled(manager.game.loader.text) ? manager.game.loader.theme.tipIcons.screenProportionOn : manager.game.loader.theme.tipIcons.screenProportionOff,
                400.0F);
    }
}
