/*
 * Builds a slot from a main table holding one container with two layers: a right layer that fills
 * with valueLabel, and a left layer holding a clipped table around the frame icon. The public
 * fields expose the icon, the label, both layers and the icon's cell, so callers can swap images
 * or resize the slot. level, stats, tint and count are only initialised here.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.HsvColor;

public final class SlotWidget extends LayoutTable
{
    public int level = 1;
    public HsvColor stats = new HsvColor();
    public com.badlogic.gdx.graphics.Color tint = new com.badlogic.gdx.graphics.Color();
    public int count;
    public com.badlogic.gdx.h.a.b.e icon;
    public com.badlogic.gdx.h.a.b.e valueLabel;
    public Cell cell;
    public LayoutTable leftCell;
    public LayoutTable rightCell;

    public SlotWidget(GameScreen game)
    {
        super(game);

        LayoutTable mainTable = new LayoutTable(game);
        com.badlogic.gdx.h.a.b.p stack = new com.badlogic.gdx.h.a.b.p();

        LayoutTable iconSpace = new LayoutTable(game);

        leftCell = new LayoutTable(game);
        rightCell = new LayoutTable(game);

        this.icon = new com.badlogic.gdx.h.a.b.e(game.loader.tutorial.slot.frame);
        this.valueLabel = new com.badlogic.gdx.h.a.b.e();

        iconSpace.setClip(true);

        this.add(mainTable).expand().fill();
        mainTable.add(stack).expand().fill();
        stack.a(rightCell);
        rightCell.add(this.valueLabel).expand().fill();
        stack.a(leftCell);
        // cell holds the clipped icon table and is kept so the icon area can be sized later.
        this.cell = leftCell.add(iconSpace);
        iconSpace.add(icon).expand().fill();
    }
}
