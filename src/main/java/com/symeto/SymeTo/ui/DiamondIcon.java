package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

/**
 * Diamond marker built from one or two stacked images.
 */
public final class DiamondIcon extends LayoutTable {
    /** Bottom image; its colour is reset by {@link #resetColors}. */
    public final DrawableImage primary;
    /** Image stacked on top of {@link #primary}. May be null in the
     *  single-layer ctor. */
    public DrawableImage secondary;

    /** Two-layer ctor: stacks both diamond images in a square of {@code size}
     *  and rotates it by 45 degrees. */
    public DiamondIcon(GameScreen game, float size) {
        super(game);
        this.primary = new DrawableImage(game.loader.diamond.primary);
        this.secondary = new DrawableImage(game.loader.diamond.secondary);
        this.primary.setColor(com.badlogic.gdx.graphics.Color.t);
        com.badlogic.gdx.h.a.b.p diamondGroup = new com.badlogic.gdx.h.a.b.p();
        diamondGroup.a(this.primary);
        diamondGroup.a(this.secondary);
        add(diamondGroup).size(size, size);
        float center = size / 2.0f;
        // The origin is set to the centre of the size square before rotating, so the 45-degree
        // turn spins in place and the square shows as a diamond.
        setOrigin(center, center);
        rotateBy(45.0f);
        this.b = true;
    }

    /** Single-layer ctor: just a primary image from the given region, 15×15. */
    public DiamondIcon(GameScreen game, com.badlogic.gdx.graphics.g2d.o textureRegion) {
        super(game);
        this.primary = new DrawableImage(textureRegion);
        // This variant is not rotated and leaves secondary null.
        this.primary.setColor(com.badlogic.gdx.graphics.Color.t);
        com.badlogic.gdx.h.a.b.p diamondGroup = new com.badlogic.gdx.h.a.b.p();
        diamondGroup.a(this.primary);
        add(diamondGroup).size(15.0f, 15.0f);
    }

    /**
     * Reset the primary / secondary colors to their resting fill.
     */
    public final void resetColors() {
        this.primary.setColor(com.badlogic.gdx.graphics.Color.t);
        // getColor() returns the actor's own colour object, so this changes it in place after the
        // reset above.
        this.primary.getColor().b(com.badlogic.gdx.graphics.Color.c);
        // Null for icons built with the single-layer constructor.
        if (this.secondary != null) {
            this.secondary.setColor(com.badlogic.gdx.graphics.Color.t);
            this.secondary.getColor().b(com.badlogic.gdx.graphics.Color.c);
        }
    }

    /** resetColors under the name the pause menu's cost line calls it by. */
    public final void resetTint() {
        resetColors();
    }

    /** Shows the icon greyed out, as its resting fill (see resetColors). */
    public final void applyDisabledColor() {
        resetColors();
    }
}
