/*
 * Fills a tip dialog with three rows: a title label, an image, and a description built by
 * GameUtils.buildText, which is given the "break-line" string. The rows go into the content table
 * that TipDialog provides, which sits above that dialog's don't-show-again row. The image cell's
 * size comes from the passed scale.
 */
package com.symeto.SymeTo.tutorial.popup;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

/**
 * Tip dialog showing a title, an
 * image and a description.
 */
public final class MessageDialogContent extends TipDialog {

    public MessageDialogContent(GameScreen game, String title,
    String description, o image, float scale) {
        super(game);

        // Everything below goes into the parent's content table, not the dialog itself, so the
        // don't-show-again row stays underneath.
        LayoutTable contentTable = getContent();

        // Process description to add line breaks if needed
        LayoutTable text = GameUtils.buildText(game,
                description, game.loader.skins.strings.get("break-line"),
                new h.a_2(game.loader.labelStyles.bodyFont, com.badlogic.gdx.graphics.Color.a));

        // Image
        e img = new e(image);
        img.a(ah.d);

        // Title
        contentTable.c(new h(title, new h.a_2
                (game.loader.labelStyles.titleFont, com.badlogic.gdx.graphics.Color.a)));
        // Each row break puts the next element below. The image cell is sized from scale and scale
        // times D over C, so a scale of 100 with D 64 and C 32 gives 200.
        contentTable.o();
        // Image
        contentTable.c(img).h(40.0f)
                .f(40.0f)
                .b(scale)
                .c(scale * image.D / image.C);
        contentTable.o();
        // Description
        contentTable.c(text);
    }
}
