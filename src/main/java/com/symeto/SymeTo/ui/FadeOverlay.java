/*
 * Tinted overlay drawn from the overlay background texture that starts at clearWhite. fadeTo
 * animates it toward white at a chosen alpha and makes it take touches, while fadeOut returns it
 * to clearWhite over 0.2 seconds, optionally runs a callback, and stops it taking touches.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameScreen;

public final class FadeOverlay extends LayoutTable {

    private com.badlogic.gdx.graphics.Color overlayColor;

    public FadeOverlay(GameScreen game) {
        super(game);
        overlayColor = new com.badlogic.gdx.graphics.Color();
        a(new com.badlogic.gdx.h.a.c.n(game.loader.textures.overlay.background));
        setColor(Colors.clearWhite);
    }

    public final void fadeTo(float alpha, float duration) {
        // One Color object is reused, and the previous fade's action is cleared just after.
        overlayColor.a(1, 1, 1, alpha);
        clearActions();
        addAction(com.badlogic.gdx.h.a.a.a_2.a(overlayColor, duration, com.badlogic.gdx.math.Interpolation.d));
        setTouchable(com.badlogic.gdx.h.a.i.enabled);
    }

    public final void fadeOut(Runnable finishCallback) {
        clearActions();
        if (finishCallback != null) {
            addAction(com.badlogic.gdx.h.a.a.a_2.a(
                    com.badlogic.gdx.h.a.a.a_2.a(Colors.clearWhite, 0.2f, com.badlogic.gdx.math.Interpolation.d),
                    com.badlogic.gdx.h.a.a.a_2.a(finishCallback)));
        } else {
            addAction(com.badlogic.gdx.h.a.a.a_2.a(Colors.clearWhite, 0.2f, com.badlogic.gdx.math.Interpolation.d));
        }

        setTouchable(com.badlogic.gdx.h.a.i.disabled);
    }
}
