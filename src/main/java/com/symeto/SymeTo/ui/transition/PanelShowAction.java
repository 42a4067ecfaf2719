/*
 * A staged transition that brings a newly available character into view on the character tab. It
 * scrolls the preview to the hotbar card and plays a flash over the card, during which the
 * character's button becomes visible. Once the card fires callback2, it builds and shows a
 * paused-screen dialog with the character's sprites over a spinning sunburst. Hiding that dialog
 * runs the cleanup (onFinish, selecting the character, ending the fade, dropping the button
 * listener) and finally calls owner.advance() so the next stacked transition can start.
 */
package com.symeto.SymeTo.ui.transition;

import com.badlogic.gdx.h.a.b.p;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.ah;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.event.Callback;
import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;
import com.symeto.SymeTo.ui.character.CharacterTab;
import com.symeto.SymeTo.ui.AnimatedSprite;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.widget.HotbarRevealEnd;
import com.symeto.SymeTo.widget.HotbarRevealStart;
import com.symeto.SymeTo.widget.HotbarRevealSwap;
import com.symeto.SymeTo.ui.LayoutTable;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.ScrollPane;
import com.symeto.GameScreen;

import java.util.HashMap;
import java.util.Iterator;

public final class PanelShowAction extends StackedTransition {

    /**
     * Optional hook run from the dialog's hide listener before the character is selected; when
     * null it is skipped.
     */
    public Runnable onFinish;
    GameScreen game;
    CharacterTab panel;
    HotbarPanel card;
    PageStack screen;

    public PanelShowAction(GameScreen game, PageStack screen, CharacterTab panel, HotbarPanel card) {
        super(screen, panel);
        this.game = game;
        this.screen = screen;
        this.panel = panel;
        this.card = card;
    }

    @Override
    final void performAction() {
        ScrollPane scrollPane = panel.preview;
        // The card's local origin (0,0) is converted into characterGrid space, so a card sitting
        // at (200, 40) in the grid yields vec = (200, 40); that point plus the card's width and
        // height is the rectangle handed to the preview's scroll pane.
        Vector2 vec = new Vector2(0.0f, 0.0f);
        card.localToAscendantCoordinates(panel.characterGrid, vec);
        scrollPane.a(vec.a, vec.b, card.getWidth(), card.getHeight());
        card.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.5f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
            @Override
            public final void run() {
                // callback2 is assigned here, before the flash sequence below is attached, and
                // everything dialog-related only happens once the card invokes it.
                card.callback2 = new Runnable() {
                    @Override
                    public final void run() {
                        card.addAction(com.badlogic.gdx.h.a.a.a_2.a(0.3f, com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                            @Override
                            public final void run() {
                                final PlayScreen parent = panel.stage;
                                LayoutTable layoutTable = GameUtils.createTitleTable(game, game.loader.i18n.bundle.a("characterTab-canUseCharacter"), game.loader.i18n.bundle.a("break-line"), new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.dialogFont, com.badlogic.gdx.graphics.Color.a));
                                p group = new p();
                                // Each entry of the character's items is a HashMap keyed by
                                // Direction, and only its BOTTOM value is used, so a map without
                                // that key hands null to AnimatedSprite.
                                Iterator iterator = card.source.items.j();
                                while (iterator.hasNext()) {
                                    HashMap map = (HashMap) iterator.next();
                                    AnimatedSprite actor = new AnimatedSprite((com.badlogic.gdx.graphics.g2d.a_2) map.get(Direction.BOTTOM), 5);
                                    actor.a(4);
                                    actor.a(ah.d);
                                    group.a(actor);
                                }
                                com.badlogic.gdx.h.a.b.e image = new com.badlogic.gdx.h.a.b.e(game.loader.textures.dialog.sunburst);
                                image.setOrigin(85.0f, 85.0f);
                                // Two endless actions share the image: one alternating between
                                // scale 1.1 and 1.0, each step taking 1 second, and one turning it
                                // 360 degrees every 8 seconds.
                                image.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.b(1.1f, 1.1f, 1.0f, com.badlogic.gdx.math.Interpolation.d), com.badlogic.gdx.h.a.a.a_2.b(1.0f, 1.0f, 1.0f, com.badlogic.gdx.math.Interpolation.d))));
                                image.addAction(com.badlogic.gdx.h.a.a.a_2.b(com.badlogic.gdx.h.a.a.a_2.c(360.0f, 8.0f, com.badlogic.gdx.math.Interpolation.a)));
                                LayoutTable layoutTable2 = new LayoutTable(game);
                                layoutTable2.c(image).a(170.0f, 170.0f).f(10.0f);
                                p group2 = new p();
                                group2.a(layoutTable2);
                                // The sunburst table is added before the sprite group, so the
                                // sprites are drawn on top of it.
                                group2.a(group);
                                LayoutTable layoutTable3 = new LayoutTable(game);
                                layoutTable3.c(layoutTable).s().g().d(30.0f);
                                layoutTable3.o();
                                layoutTable3.c(group2).b(110.0f).c(120.0f).d(30.0f).h(20.0f);
                                final MessageDialog messageDialog = new MessageDialog(game, layoutTable3);
                                // The pause starts before the dialog is added, and only the button
                                // callback below calls endPause, so dismissing through the button
                                // is what resumes the play screen.
                                parent.beginPause(0.8f);
                                parent.addDialog(messageDialog);
                                messageDialog.show(0.25f, true);
                                // The page stack listens to the dialog button only while the
                                // dialog exists; the hide listener removes it again so no stale
                                // listener outlives the dialog.
                                screen.addListener(messageDialog.button);
                                messageDialog.button.callback = new Callback() {
                                    @Override
                                    public final void run2() {
                                        parent.endPause();
                                        messageDialog.hide(0.25f);
                                    }
                                };
                                messageDialog.showListener = new Callback() {
                                    @Override
                                    public final void run2() {
                                        // Showing the dialog activates the HUD blocker and starts
                                        // a fade; the matching endFade happens in the hide
                                        // listener.
                                        game.loader.hud.controls.blocker.setActive(true);
                                        game.fadeIn(10, com.badlogic.gdx.math.Interpolation.d);
                                    }
                                };
                                messageDialog.hideListener = new Callback() {
                                    @Override
                                    public final void run2() {
                                        // Cleanup order matters: onFinish and select run first,
                                        // and owner.advance() comes last so the next transition
                                        // starts only after this one has fully released its
                                        // listener and fade.
                                        if (onFinish != null) {
                                            onFinish.run();
                                        }
                                        panel.select(card.source);
                                        game.endFade(com.badlogic.gdx.math.Interpolation.d);
                                        screen.removeListener(messageDialog.button);
                                        owner.advance();
                                    }
                                };
                            }
                        })));
                    }
                };
                HotbarPanel hotbar = card;
                // Looks up the button by the card's character id in characterButtons; it is passed
                // to HotbarRevealSwap rather than run directly.
                Runnable revealButton = new Runnable() {
                    @Override
                    public final void run() {
                        panel.characterButtons.get(card.source.id).setVisible(true);
                    }
                };
                // Fade a flash over the card while the character's button is revealed
                com.badlogic.gdx.h.a.b.e flash = new com.badlogic.gdx.h.a.b.e(hotbar.game.loader.textures.hotbar.flash);
                // Alpha starts at 0 so the flash is invisible until the sequence raises it with
                // d(1.0f, 1.0f) and lowers it again with d(0.0f, 0.1f).
                flash.getColor().M = 0.0f;
                hotbar.overlay.a(flash);
                // The card is marked busy and highlighted before the sequence begins;
                // HotbarRevealStart, HotbarRevealSwap and HotbarRevealEnd all receive the same
                // hotbar.
                hotbar.setBusy(true);
                hotbar.setHighlighted(true);
                flash.addAction(com.badlogic.gdx.h.a.a.a_2.a(com.badlogic.gdx.h.a.a.a_2.a(new HotbarRevealStart(hotbar)),
                        com.badlogic.gdx.h.a.a.a_2.d(1.0f, 1.0f, com.badlogic.gdx.math.Interpolation.e),
                        com.badlogic.gdx.h.a.a.a_2.a(new HotbarRevealSwap(hotbar, revealButton)), com.badlogic.gdx.h.a.a.a_2.a(0.5f),
                        com.badlogic.gdx.h.a.a.a_2.d(0.0f, 0.1f, com.badlogic.gdx.math.Interpolation.f),
                        com.badlogic.gdx.h.a.a.a_2.a(new HotbarRevealEnd(hotbar))));
            }
        })));
    }
}
