/*
 * Builds the movement proportion tip dialog from its localized title and body and the movement tip
 * icon, after setting the showed-event-tips-movement-proportion flag.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.tutorial.popup.MessageDialogContent;
import com.symeto.SymeTo.ui.MessageDialog;

public final class MovementProportionPopupFactory extends PopupFactory {
    private TutorialManager manager;

    public MovementProportionPopupFactory(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public MessageDialog createPopup() {
        // Set on each call and before construction, so the flag stays set even if building the
        // dialog throws.
        manager.game.saveManager.others.setFlag("showed-event-tips-movement-proportion");
        return new MessageDialogContent(
                manager.game,
                manager.game.loader.text.bundle.a("tip-popup-movement-proportion-title"),
                manager.game.loader.text.bundle.a("tip-popup-movement-proportion"),
                manager.game.loader.theme.tipIcons.movement, 400.0F);
    }
}
