/*
 * Builds the graze MP recovery tip dialog from its localized title and body and the graze tip
 * icon, after recording the showed-event-tips-graze-recover flag.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.tutorial.popup.MessageDialogContent;
import com.symeto.SymeTo.ui.MessageDialog;

public final class GrazeMpRecoverPopupFactory extends PopupFactory {
    private TutorialManager manager;

    public GrazeMpRecoverPopupFactory(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public MessageDialog createPopup() {
        // The flag is set on every call and before the dialog is built, whether or not the dialog
        // is ever shown.
        manager.game.saveManager.others.setFlag("showed-event-tips-graze-recover");
        return new MessageDialogContent(
                manager.game,
                manager.game.loader.text.bundle.a("tip-popup-graze-mp-recover-title"),
                manager.game.loader.text.bundle.a("tip-popup-graze-mp-recover"),
                manager.game.loader.theme.tipIcons.graze,
                150.0F);
    }
}
