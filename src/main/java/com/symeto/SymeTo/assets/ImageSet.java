/*
 * Five public o fields with no loader; each stays null until assigned.
 */
package com.symeto.SymeTo.assets;

import com.badlogic.gdx.graphics.g2d.o;

public final class ImageSet {
    public o sprite1;
    public o sprite2;
    public o sprite3;
    public o sprite4;
    public o sprite5;

    public ImageSet() {}
}
