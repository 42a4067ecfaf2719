/*
 * Base for tutorial popups. The constructor builds a good icon and a typing label but does not
 * place them yet; it starts the popup at M 0 and adds one action. close is the shared ending: the
 * subclass removes its own content through detachContent, then a single action list runs. That
 * list places a burst effect behind the popup, puts the icon and label into the table, plays the
 * good sound through openMain, and finally enables the shared BooleanState and removes the popup.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.Colors;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

public abstract class TutorialPopup extends LayoutTable {
    private com.badlogic.gdx.h.a.b.e icon;
    private TypingLabel label;
    private BooleanState bounds;
    private GameScreen game;
    /**
     * Set true when close starts; this class never clears it.
     */
    boolean closing = false;
    /**
     * Added to the icon's scale rather than replacing it: scaleBy on a default scale of 1 gives 5.
     */
    public float scale = 4.0F;

    TutorialPopup(GameScreen game, BooleanState bounds) {
        super(game);
        this.game = game;
        this.bounds = bounds;
        this.transformEnabled = true;
        this.icon = new com.badlogic.gdx.h.a.b.e(game.loader.textures.tutorial.goodIcon);
        // A centre origin makes the enlarged icon scale about its middle.
        this.icon.setOrigin(this.icon.getWidth() / 2.0F, this.icon.getHeight() / 2.0F);
        this.icon.scaleBy(this.scale);
        com.badlogic.gdx.h.a.b.h.a_2 testStyle = new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.tutorial, Colors.paleGreen);
        // The label is built here but enters the table only inside close.
        this.label = new TypingLabel(game.loader.localization.bundle.a("tutorial-good"), testStyle);
        this.getColor().M = 0.0F;
        this.addAction(com.badlogic.gdx.h.a.a.a_2.b(0.3F, com.badlogic.gdx.math.Interpolation.d));
    }

    /**
     * detachContent must run before the action list, so the subclass content is gone before the
     * icon and label are placed. clearActions also cancels the constructor's opening action if
     * close comes early.
     */
    public final void close() {
        this.closing = true;
        this.detachContent();
        this.setOrigin(1);
        this.clearActions();
        final TutorialPopup self = this;
        Runnable openMain = new Runnable() {
            @Override
            public final void run() {
                game.loader.sounds.ui.good.play(true);
                self.addAction(com.badlogic.gdx.h.a.a.a_2.c(1.0F, 1.0F, 0.4F, com.badlogic.gdx.math.Interpolation.f));
                self.addAction(com.badlogic.gdx.h.a.a.a_2.c(1.0F, 1.0F, 20.0F, com.badlogic.gdx.math.Interpolation.a));
            }
        };
        Runnable cleanup = new Runnable() {
            @Override
            public final void run() {
                // The flag is enabled before b removes the popup, as the very last step of the
                // list.
                bounds.setEnabled(true);
                b(self);
            }
        };
        this.addAction(com.badlogic.gdx.h.a.a.a_2.a(
            com.badlogic.gdx.h.a.a.a_2.c(0.2F, 0.2F, 0.3F, com.badlogic.gdx.math.Interpolation.f),
            com.badlogic.gdx.h.a.a.a_2.b(0.0F, 0.0F, 0.25F, com.badlogic.gdx.math.Interpolation.e),
            com.badlogic.gdx.h.a.a.a_2.a(0.05F),
            com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                @Override
                public final void run() {
                    // The effect comes from the burst pool via obtain. It is placed at the popup's
                    // position on the same stage and pushed to the back.
                    EffectActor destroyFx = new EffectActor(game.loader.effects.burst.obtain());
                    destroyFx.setPosition(self.getX(), self.getY());
                    self.getStage().a(destroyFx);
                    destroyFx.toBack();
                    // With the subclass content gone, the icon and label go into the table here,
                    // each with a 50 setting. The origin is set again because the content has
                    // changed.
                    self.a(true);
                    self.c(self.icon).a(game.loader.textures.tutorial.goodIcon.C, game.loader.textures.tutorial.goodIcon.D).q().i().f(50.0F);
                    self.o();
                    self.c(self.label).f(50.0F);
                    self.setOrigin(1);
                }
            }),
            com.badlogic.gdx.h.a.a.a_2.a(0.05F),
            com.badlogic.gdx.h.a.a.a_2.a(openMain),
            com.badlogic.gdx.h.a.a.a_2.a(0.4F),
            com.badlogic.gdx.h.a.a.a_2.a(0.7F),
            com.badlogic.gdx.h.a.a.a_2.a(1.0F, com.badlogic.gdx.math.Interpolation.d),
            com.badlogic.gdx.h.a.a.a_2.a(cleanup)));
    }

    /** close under the name the tutorial steps end their popup by. */
    public final void finish() {
        close();
    }

    abstract void detachContent();

    /** Takes the closed popup off its stage, the last step of close. */
    static void b(TutorialPopup popup) {
        popup.remove();
    }
}
