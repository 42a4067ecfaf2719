/*
 * Builds the app-review confirm dialog: a title, a multi-line message, a row of five animated dot
 * sprites, and yes and no buttons from setupButtons. The no button only calls onClose. The yes
 * button branches on game.context.b() and calls onClose on both branches, so subclasses decide
 * through onClose what closing means.
 */
package com.symeto.SymeTo.tutorial;

import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ConfirmDialog;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.GameScreen;

abstract class ReviewPopupBase extends ConfirmDialog {
    ReviewPopupBase(GameScreen game) {
        super(game);
        h.a_2 titleStyle = new h.a_2(game.loader.fonts.titleFont, com.badlogic.gdx.graphics.Color.a);
        h title = new h(game.loader.text.bundle.a("popup-review-app-title"), titleStyle);
        LayoutTable message = GameUtils.buildText(game, game.loader.text.bundle.a("popup-review-app"), game.loader.text.bundle.a("break-line"), new h.a_2(game.loader.fonts.bodyFont, com.badlogic.gdx.graphics.Color.a));
        LayoutTable stars = new LayoutTable(game);
        final int n = 5;
        // Each star's first action takes 1f + index * 0.2f, so the five values run 1.0, 1.2, 1.4,
        // 1.6 and 1.8 and no two stars share one.
        for (int index = 0; index < n; index++) {
            e star = new e(game.loader.theme.sprites.dot);
            stars.c(star).a(30.0F).d().c().h(10f);
            star.setOrigin(15.0F, 15.0F);
            star.addAction(
                    a_2.a(
                            a_2.a(1f + index * 0.2f),
                            a_2.b(
                                    a_2.a(
                                            a_2.c(-360, 1.5f, Interpolation.d),
                                            a_2.a(3.0f))
                            )
                    )
            );
        }
        LayoutTable contentTable = new LayoutTable(game);
        contentTable.c(title).r().i();
        contentTable.o();
        contentTable.c(message).d(30.0F);
        contentTable.o();
        contentTable.c(stars).d(30.0F);
        setupButtons(
                contentTable,
                game.loader.text.bundle.a("popup-review-app-yes"),
                game.loader.text.bundle.a("popup-review-app-no"),
                230,
                true);

        // Inside the anonymous Actions below, this would mean the Action, so self names the dialog
        // whose onClose they call.
        ReviewPopupBase self = this;

        this.secondChoice.callback = new Action() {
            @Override
            public void run() {
                self.onClose();
            }
        };
        this.firstChoice.callback = new Action() {
            @Override
            public void run() {
                if (game.context.b()) {
                    com.badlogic.gdx.i.f.a(game.context.a());
                    self.onClose();
                } else {
                    game.context.c();
                    self.onClose();
                }
            }
        };
    }

    /**
     * Called by both buttons; ReviewPopupTrigger's version ends the pause and zooms the dialog
     * out.
     */
    abstract void onClose();
}
