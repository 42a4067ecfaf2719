/*
 * Builds a popup by handing off to one of up to four other factories: createPopup puts them in a
 * fresh list, leaving first out unless GameScreen.isTallScreen() is true, then calls createPopup
 * on the entry that k() returns.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.TutorialManager.PopupFactory;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.GameScreen;

/**
 * Shows one of the given tips; the first one is only offered on wide screens.
 */
public final class CombinedPopupFactory extends PopupFactory {
    private TutorialManager manager;
    private PopupFactory first;
    private PopupFactory second;
    private PopupFactory third;
    private PopupFactory fourth;

    public CombinedPopupFactory(
            TutorialManager manager,
            PopupFactory first,
            PopupFactory second,
            PopupFactory third,
            PopupFactory fourth) {
        this.manager = manager;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public MessageDialog createPopup() {
        com.badlogic.gdx.utils.a_2<PopupFactory> factories = new com.badlogic.gdx.utils.a_2<>();
        if (GameScreen.isTallScreen()) {
            factories.a(first);
        }
        factories.a(second);
        factories.a(third);
        factories.a(fourth);
        // Only the returned factory's createPopup runs, so only its side effects take place, such
        // as the seen flag the tip factories set.
        return factories.k().createPopup();
    }
}
