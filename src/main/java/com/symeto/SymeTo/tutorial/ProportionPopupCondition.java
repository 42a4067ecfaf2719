/*
 * Met only while GameScreen.isTallScreen() is true and the showed-screen-proportion-popup
 * preference is false. A missing key counts as false through the getBoolean default, so the
 * condition can be met before that key is ever written.
 */
package com.symeto.SymeTo.tutorial;

import com.symeto.SymeTo.tutorial.condition.Condition;
import com.symeto.GameScreen;

public final class ProportionPopupCondition extends Condition {
    private TutorialManager manager;

    public ProportionPopupCondition(TutorialManager manager, GameScreen game) {
        super(game);
        this.manager = manager;
    }

    @Override
    public boolean isMet() {
        boolean wideScreen = GameScreen.isTallScreen();
        boolean notShown = !game.saveManager.othersPreference.preferences.getBoolean("showed-screen-proportion-popup", false);
        return wideScreen && notShown;
    }
}
