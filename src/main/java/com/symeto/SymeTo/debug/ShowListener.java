/*
 * On each GameStage value, gives the owning screen's stage an action holding a FadeInTask, whose
 * run calls startFade(1, 0) and fades the HUD out.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.a.a_2;
import com.symeto.SymeTo.callback.ValueListener;

final class ShowListener
extends ValueListener {

    final TutorialScreen owner;

    ShowListener(TutorialScreen tutorialScreen) {
        this.owner = tutorialScreen;
    }

    @Override
    public final void onValue(GameStage gameStage) {
        this.owner.stage.a(a_2.a(0.5f, a_2.a(new FadeInTask(this))));
    }
}
