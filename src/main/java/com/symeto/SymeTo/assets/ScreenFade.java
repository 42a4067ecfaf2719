package com.symeto.SymeTo.assets;

import com.symeto.SymeTo.Utils.FloatState;

/**
 * The two brightness levels applied over the whole screen, 1.0 meaning no change. GameScreen's
 * fadeOut and fadeIn move fadeLevel between 1.0 and 0; dim moves dimLevel toward 0.2 and undim
 * brings it back to 1.0.
 */
public final class ScreenFade {
    public final FloatState dimLevel = new FloatState(1.0F);
    public final FloatState fadeLevel = new FloatState(1.0F);

    public final void setDim(float value) {
        dimLevel.setValue(value);
    }

    public final void setFade(float value) {
        fadeLevel.setValue(value);
    }

    /**
     * Ends a finished fade-out: the fade level goes back to 1.0, so nothing is darkened by it.
     */
    public final void clearFade() {
        fadeLevel.setValue(1.0F);
    }

    /**
     * Drops any fade and dim, as resetTransitions() does before a new screen is built.
     */
    public final void reset() {
        dimLevel.setValue(1.0F);
        fadeLevel.setValue(1.0F);
    }
}
