package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.action.Action;

/**
 * TwitterPanel presents a Twitter label and icon that open the developer's
 * Twitter page.
 */
public final class TwitterPanel extends HighlightButton {
    /**
     * Creates a TwitterPanel using the supplied game.
     *
     * @param game The game in which this HighlightButton resides.
     */
    public TwitterPanel(final GameScreen game) {
        // No sound is passed to the button.
        super(game, ClickMode.ANIMATED, null, game.loader.textures.buttons.twitter);

        com.badlogic.gdx.h.a.b.e divider =
                new com.badlogic.gdx.h.a.b.e(game.loader.textures.icons.twitter);

        divider.a(com.badlogic.gdx.utils.ah.d);
        // Icon and text ignore touches, so hits fall through to the button itself.
        divider.setTouchable(com.badlogic.gdx.h.a.i.disabled);

        com.badlogic.gdx.h.a.b.h topText =
                new com.badlogic.gdx.h.a.b.h(game.loader.language.bundle.a("twitter"),
                        new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.twitter,
                                com.badlogic.gdx.graphics.Color.a));

        topText.setTouchable(com.badlogic.gdx.h.a.i.disabled);

        LayoutTable content = new LayoutTable(game);

        content.add(topText).padRight(10);

        // Negative right and bottom pads let the icon reach one and two units past its cell.
        content.add(divider).width(30).padRight(-1).padTop(1).padLeft(2).padBottom(-2);

        // This action is what a click on the panel runs.
        callback = new Action() {
            @Override
            public void run2() {
                com.badlogic.gdx.i.f.a("https://twitter.com/ExampleDeveloper");
            }
        };

        // The content width is fixed at 200 whatever the length of the translated text.
        add(content).width(200);
    }
}
