/*
 * Adds a public selected flag to the superclass; both constructor arguments pass straight through.
 */
package com.symeto.SymeTo.ui;

public final class SelectableButton extends com.badlogic.gdx.h.a.h {
    public boolean selected;

    public SelectableButton(com.badlogic.gdx.utils.c.d skin, com.badlogic.gdx.graphics.g2d.b_2 style) {
        super(skin, style);
    }
}
