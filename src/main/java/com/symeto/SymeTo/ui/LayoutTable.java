package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

/**
 * The table that the game's UI is laid out with. Every caller passes the game; the layout itself
 * is the library table's.
 */
public class LayoutTable extends com.badlogic.gdx.h.a.b.q {

    public LayoutTable(GameScreen game) {
        super();
    }
}
