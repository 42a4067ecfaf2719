package com.symeto.SymeTo.settings;

import com.symeto.GameScreen;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.ImageGroup;
import com.symeto.SymeTo.ui.LayoutTable;

/**
 * Root table of the main menu's splash. The images added to layers defer their draws while the
 * table draws, and layers then draws them through its effect.
 */
public final class ClippedGroup extends LayoutTable {
    final PlayScreen menu;
    private final ImageGroup layers;

    public ClippedGroup(PlayScreen menu, GameScreen game, ImageGroup layers) {
        super(game);
        this.menu = menu;
        this.layers = layers;
        setFillParent(true);
    }

    @Override
    public void draw(com.badlogic.gdx.graphics.g2d.b_2 batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        layers.drawContent();
    }
}
