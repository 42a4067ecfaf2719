/*
 * Builds the near-enemy defeat bonus tip dialog and records that it was shown.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.tutorial.popup.MessageDialogContent;
import com.symeto.SymeTo.ui.MessageDialog;

public final class NearEnemyDefeatPopupFactory extends PopupFactory {
    private TutorialManager manager;

    public NearEnemyDefeatPopupFactory(TutorialManager manager) {
        this.manager = manager;
    }

    @Override
    public MessageDialog createPopup() {
        // The flag key says defeat-multiplier while the text keys say near-enemy-defeat-bonus;
        // code that reads the flag must use this key, not the text key.
        manager.game.saveManager.others.setFlag("showed-event-tips-defeat-multiplier");
        return new MessageDialogContent(
                manager.game,
                manager.game.loader.text.bundle.a("tip-popup-near-enemy-defeat-bonus-title"),
                manager.game.loader.text.bundle.a("tip-popup-near-enemy-defeat-bonus"),
                manager.game.loader.theme.tipIcons.nearEnemy,
                400.0F);
    }
}
