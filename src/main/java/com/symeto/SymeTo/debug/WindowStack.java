package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.b_2;
import com.badlogic.gdx.h.a.i;

/**
 * Holds the windows shown over a play (the result and lose panels, the replay-save navigator, the
 * confirm windows). While active it covers the whole stage and takes every tap, so nothing under
 * it is touched; the windows pushed on it lie above it and get their taps as usual.
 */
public final class WindowStack extends com.badlogic.gdx.h.a.e {

    public WindowStack() {
        setTouchable(i.childrenOnly);
    }

    /**
     * Shows window on top of the windows already pushed. A window that lays itself out (a table,
     * or the table a confirm window is put in) covers the stack, so its content stands centred on
     * the stage.
     */
    public final void push(b_2 window) {
        if (window instanceof com.badlogic.gdx.h.a.b.aa) {
            ((com.badlogic.gdx.h.a.b.aa) window).setFillParent(true);
        }
        addActor(window);
        window.toFront();
    }

    /** Starts or stops blocking the taps that reach no window. */
    public final void setActive(boolean active) {
        setTouchable(active ? i.enabled : i.childrenOnly);
    }

    /** Takes the windows off and stops blocking, as when the play goes on. */
    public final void reset() {
        clearChildren();
        setActive(false);
    }

    /** The same as setActive, under the name the reward steps use. */
    public final void setLocked(boolean locked) {
        setActive(locked);
    }
}
