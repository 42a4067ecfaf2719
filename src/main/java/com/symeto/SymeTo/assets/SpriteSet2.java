package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * Plain holder with no loader; every field, animation included, stays null until a caller assigns it.
 */
public final class SpriteSet2 {
    public o progressBackground;
    public o progressKnob;
    public o backgroundTile;
    public o loadingTile;
    public a_2<o> animation;

    public SpriteSet2() {}
}
