/*
 * Marks the result panel finished, then adds to its backdrop a half-second action toward the
 * half-white color with a preset interpolation.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;

public final class FinishRunnable implements Runnable {
    private ResultPanel panel;

    public FinishRunnable(ResultPanel source) {
        this.panel = source;
    }

    @Override
    public final void run() {
        this.panel.finished = true;
        this.panel.backdrop.addAction(com.badlogic.gdx.h.a.a.a_2.a(Colors.halfWhite, 0.5F, com.badlogic.gdx.math.Interpolation.f));
    }
}
