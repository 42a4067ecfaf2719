/*
 * Builds the thanks-for-playing dialog. The header puts the title between two dot sprites from
 * createSpinner, two text blocks follow, and a bottom row holds the twitter panel between two
 * grids of animated unlock sprites. newActionList exposes only the twitter panel, so a trigger
 * such as DelayedPopupTrigger registers it with the page stack alongside the dialog's button.
 */
package com.symeto.SymeTo.tutorial;

import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.b.e;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.TwitterPanel;
import com.symeto.GameScreen;

import java.util.HashMap;
import java.util.Iterator;

public final class ThanksPopup extends MessageDialog {
    /**
     * Kept as a field so newActionList can hand out the same panel the constructor placed in the
     * layout.
     */
    private TwitterPanel twitterPanel;

    public ThanksPopup(GameScreen game) {
        super(game, game.loader.theme.panels.background);
        h.a_2 titleStyle = new h.a_2(game.loader.fonts.titleFont, com.badlogic.gdx.graphics.Color.a);
        h title = new h(game.loader.text.bundle.a("popup-thanks-for-playing-title"), titleStyle);
        twitterPanel = new TwitterPanel(game);
        LayoutTable thanks = GameUtils.buildText(game,
                game.loader.text.bundle.a("popup-thanks-for-playing-1"),
                game.loader.text.bundle.a("break-line"),
                new h.a_2(game.loader.fonts.bodyFont, com.badlogic.gdx.graphics.Color.a));
        LayoutTable waiting = GameUtils.buildText(game, game.loader.text.bundle.a("popup-thanks-for-playing-2"), game.loader.text.bundle.a("break-line"), new h.a_2(game.loader.fonts.bodyFont, com.badlogic.gdx.graphics.Color.a));
        LayoutTable header = new LayoutTable(game);
        // createSpinner is called once per side, so each side gets its own sprite object rather
        // than one shared one.
        header.c(createSpinner(game)).a(30.0F);
        header.c(title).i(20.0F).g(20.0F);
        header.c(createSpinner(game)).a(30.0F);
        p unlocksGrid1 = new p();
        // One AnimatedSprite per entry of directionSprites, each using that entry's
        // Direction.BOTTOM value; an empty collection leaves the grid empty.
        Iterator iterator = game.unlocks.unlockState.directionSprites.j();
        while (iterator.hasNext()) {
            HashMap map = (HashMap) iterator.next();
            AnimatedSprite animatedSprite = new AnimatedSprite((com.badlogic.gdx.graphics.g2d.a_2) map.get(Direction.BOTTOM), 5);
            animatedSprite.a(4);
            animatedSprite.a(ah.d);
            unlocksGrid1.a(animatedSprite);
        }
        p unlocksGrid2 = new p();
        // The second grid repeats the same loop with new AnimatedSprite objects instead of reusing
        // those in unlocksGrid1.
        Iterator iterator2 = game.unlocks.unlockState.directionSprites.j();
        while (iterator2.hasNext()) {
            HashMap map = (HashMap) iterator2.next();
            AnimatedSprite animatedSprite = new AnimatedSprite((com.badlogic.gdx.graphics.g2d.a_2) map.get(Direction.BOTTOM), 5);
            animatedSprite.a(4);
            animatedSprite.a(ah.d);
            unlocksGrid2.a(animatedSprite);
        }
        LayoutTable panel = new LayoutTable(game);
        panel.c(unlocksGrid1).i(50.0F).b(60.0F).f(30.0F);
        panel.c(twitterPanel).c(50.0F);
        panel.c(unlocksGrid2).g(50.0F).b(60.0F).f(30.0F);
        LayoutTable contentTable = new LayoutTable(game);
        contentTable.c(header).r().i();
        contentTable.o();
        contentTable.c(thanks).d(30.0F);
        contentTable.o();
        contentTable.c(waiting).d(30.0F);
        contentTable.o();
        contentTable.c(panel).r().f();
        addContent(contentTable);
    }

    @Override
    public com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> newActionList() {
        // A new list on each call, holding only the twitter panel.
        com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actions = new com.badlogic.gdx.utils.a_2<>();
        actions.a(twitterPanel);
        return actions;
    }

    /**
     * Its action has the same nested shape as each ReviewPopupBase star's but lacks the leading
     * a_2.a(1f + index * 0.2f), so both spinners get identical actions.
     */
    private static e createSpinner(GameScreen game) {
        e spinner = new e(game.loader.theme.sprites.dot);
        spinner.setOrigin(15.0F, 15.0F);
        spinner.addAction(
                a_2.a(
                        a_2.b(
                                a_2.a(
                                        a_2.c(-360, 1.5F, Interpolation.d),
                                        a_2.a(3.0f)
                                )
                        )
                )
        );
        return spinner;
    }
}
