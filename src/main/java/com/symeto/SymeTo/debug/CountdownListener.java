/*
 * Handles an integer frame count by fading the owning TutorialScreen's HUD out and giving its
 * warning banner and the banner's top, middle and bottom rows action chains timed from that count.
 * The banner's chain carries a FadeOutTask built on this listener, which reaches the screen
 * through owner to fade the HUD back in.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.callback.IntListener;
import com.symeto.SymeTo.ui.HideBottomWarning;
import com.symeto.SymeTo.ui.ShowBottomWarning;
import com.symeto.SymeTo.ui.HideMiddleWarning;
import com.symeto.SymeTo.ui.ShowMiddleWarning;
import com.symeto.SymeTo.ui.HideTopWarning;
import com.symeto.SymeTo.ui.ShowTopWarning;
import com.symeto.SymeTo.ui.WarningBanner;

/**
 * Fades the HUD out, shows the three-row warning banner for a number of frames and then fades
 * the HUD back in.
 */
final class CountdownListener
extends IntListener {

    final TutorialScreen owner;

    CountdownListener(TutorialScreen tutorialScreen) {
        this.owner = tutorialScreen;
    }

    @Override
    public final void onSelect(int frames) {
        // The HUD fades out as the banner starts, and FadeOutTask fades it back in once the banner
        // is done.
        this.owner.startFade(1.0f, 0.0f);
        this.owner.rootTable.c(this.owner.feedbackPanel).s().r().f().h(200.0f);
        WarningBanner warningBanner = this.owner.feedbackPanel;
        FadeOutTask fadeOutTask = new FadeOutTask(this);
        // Frames become seconds at 60 per second: 120 frames give about 2.0.
        float duration = (float)frames * 0.016666668f;
        // The 0.3, 0.2 and 0.1 taken off are the values passed in the top and bottom row chains,
        // so those chains sum to duration; 120 frames leave about 1.4, and fewer than 36 frames
        // make holdTime negative.
        float holdTime = duration - 0.3f - 0.2f - 0.1f;
        warningBanner.topWarning.b = true;
        warningBanner.middleWarning.b = true;
        warningBanner.bottomWarning.b = true;
        warningBanner.topWarning.scaleBy(0.0f, -1.0f);
        warningBanner.middleWarning.scaleBy(0.0f, -1.0f);
        warningBanner.bottomWarning.scaleBy(0.0f, -1.0f);
        warningBanner.topWarning.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        warningBanner.bottomWarning.setColor(1.0f, 1.0f, 1.0f, 0.5f);
        warningBanner.addAction(a_2.a(duration + 1.0f, a_2.a(a_2.a(fadeOutTask), a_2.b())));
        warningBanner.topWarning.addAction(a_2.a(a_2.c(0.0f, 1.0f, 0.3f, Interpolation.i_3), a_2.a(new ShowTopWarning(warningBanner)), a_2.a(holdTime), a_2.a(0.1f), a_2.a(new HideTopWarning(warningBanner)), a_2.c(0.0f, -1.0f, 0.2f, Interpolation.j)));
        // The middle row has no separate 0.1 step; its last two steps pass 0.05 and -1.05, which
        // sum to the -1 the other rows pass.
        warningBanner.middleWarning.addAction(a_2.a(a_2.c(0.0f, 1.0f, 0.3f, Interpolation.i_3), a_2.a(new ShowMiddleWarning(warningBanner)), a_2.a(holdTime), a_2.a(new HideMiddleWarning(warningBanner)), a_2.c(0.05f, 0.05f, 0.1f, Interpolation.k_2), a_2.c(-0.05f, -1.05f, 0.2f, Interpolation.j)));
        warningBanner.bottomWarning.addAction(a_2.a(a_2.c(0.0f, 1.0f, 0.3f, Interpolation.i_3), a_2.a(new ShowBottomWarning(warningBanner)), a_2.a(holdTime), a_2.a(0.1f), a_2.a(new HideBottomWarning(warningBanner)), a_2.c(0.0f, -1.0f, 0.2f, Interpolation.j)));
    }
}
