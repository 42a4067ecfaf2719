package com.symeto.SymeTo.screen;

import com.badlogic.gdx.h.a.a.a_2;

/**
 * The menu's page layer. InputBlockTransition zooms it about the stage's centre while its toggles
 * are shown, then restores it.
 */
public final class ZoomGroup extends com.badlogic.gdx.h.a.e {
    /** Length of the last zoom, which restore plays back over. */
    private float zoomDuration;

    /** Scales the layer to scale over duration seconds, about the middle of the stage. */
    public final void zoomTo(float scale, float duration) {
        zoomDuration = duration;
        if (getStage() != null) {
            setOrigin(getStage().getWidth() / 2f, getStage().getHeight() / 2f);
        }
        addAction(a_2.b(scale, scale, duration, com.badlogic.gdx.math.Interpolation.d));
    }

    /** Scales the layer back to 1 over the last zoom's length, then runs onDone (may be null). */
    public final void restore(Runnable onDone) {
        if (onDone == null) {
            addAction(a_2.b(1f, 1f, zoomDuration, com.badlogic.gdx.math.Interpolation.d));
        } else {
            addAction(a_2.a(a_2.b(1f, 1f, zoomDuration, com.badlogic.gdx.math.Interpolation.d), a_2.a(onDone)));
        }
    }
}
