package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.o;

/**
 * Plain holder with no loader; every field, frames included, stays null until a caller assigns it.
 */
public final class SpriteSet2 {
    public o sprite1;
    public o sprite2;
    public o sprite3;
    public o sprite4;
    public a_2<o> frames;

    public SpriteSet2() {}
}
