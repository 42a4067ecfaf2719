package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

/**
 * Row with a counter label followed by a small diamond icon.
 */
public final class StatusRow extends LayoutTable {
    /** Counter label at the start of the row. */
    public final CounterLabel badge;
    /** badge under the name the tutorial drives it by; set with it. */
    public CounterLabel counter;

    public StatusRow(GameScreen game) {
        super(game);
        com.badlogic.gdx.h.a.b.h.a_2 labelStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.counter,
                com.badlogic.gdx.graphics.Color.a);

        this.badge = new CounterLabel(labelStyle, 1, game.clock, game);
        this.counter = this.badge;
        // Both cells align to the top; the icon's 3-unit top pad drops it slightly below the
        // label's top edge.
        Cell scoreLabelCell = add(this.badge).height(25.0f);
        scoreLabelCell.top();
        scoreLabelCell.left();

        // Diamond icon after the label, 10px to its right.
        DiamondIcon leftIcon = new DiamondIcon(game, 10.0f);
        Cell leftIconCell = add(leftIcon);
        leftIconCell.top();
        leftIconCell.padLeft(10.0f);
        leftIconCell.padTop(3.0f);
    }
}
