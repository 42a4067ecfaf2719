/*
 * Shows a modal prompt and waits for either a controller event or a cancel click. The constructor
 * builds a listener, passes it to g.a, then lays out the prompt text above a cancel button over
 * the dialog frame. The button override, the axis override and the cancel callback share the
 * confirmed flag, so only the first of them to run ends the pause, zooms the popup out and calls
 * g.b with the listener. Only the two controller paths then hand the controller to the input
 * handler.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.SymeTo.Utils.InputHandler;
import com.symeto.SymeTo.events.ClickCallback;
import com.symeto.SymeTo.screen.PlayScreen;

/**
 * Popup asking the player to choose a controller. The first controller that
 * reports a button press or an axis movement is passed to the
 * {@link InputHandler}; the cancel button closes the popup without one.
 */
public final class ControllerPromptDialog extends PopupActor {
    /** Single-shot guard so the popup only closes once. */
    boolean confirmed = false;
    /** Controller listener registered in the constructor and removed on close. */
    private com.badlogic.gdx.controllers.c controllerListener;
    /** "Cancel" button shown beneath the prompt text. */
    private HighlightButton selector;

    public ControllerPromptDialog(GameScreen game, final PlayScreen screen, final InputHandler inputHandler) {
        super(game);
        final ControllerPromptDialog self = this;

        // The field is assigned here, before the listener is passed to g.a, so the listener's own
        // bodies read it as non-null when they call g.b.
        self.controllerListener = new com.badlogic.gdx.controllers.c() {
            @Override
            public final boolean a(com.badlogic.gdx.controllers.b_2 controller, int buttonIndex) {
                if (!self.confirmed) {
                    // Set before any other step, so another event arriving while the popup closes,
                    // on either override or the cancel button, skips the block.
                    self.confirmed = true;
                    screen.endPause();
                    self.zoomOut(0.25f);
                    com.badlogic.gdx.controllers.g.b(self.controllerListener);
                    // Called last, after the popup has started closing; the cancel callback never
                    // reaches this, so cancelling passes no controller on.
                    inputHandler.onInput(controller);
                }
                // The parent result is returned whether or not this event closed the popup.
                return super.a(controller, buttonIndex);
            }

            @Override
            public final boolean a(com.badlogic.gdx.controllers.b_2 controller, int axisIndex, float value) {
                // The value is not checked, so any reported axis movement counts as a choice.
                if (!self.confirmed) {
                    self.confirmed = true;
                    screen.endPause();
                    self.zoomOut(0.25f);
                    com.badlogic.gdx.controllers.g.b(self.controllerListener);
                    inputHandler.onInput(controller);
                }
                return super.a(controller, axisIndex, value);
            }
        };
        com.badlogic.gdx.controllers.g.a(self.controllerListener);
        LayoutTable layout_table = new LayoutTable(game);
        self.selector = new HighlightButton(game, HighlightButton.ClickMode.ANIMATED, game.loader.styles.basic.decline,
                game.loader.images.buttons.decline);
        com.badlogic.gdx.h.a.b.h label = new com.badlogic.gdx.h.a.b.h(game.loader.localization.bundle.a("window-cancel"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a));
        label.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        self.selector.add(label);
        // Cancel does the same closing steps but skips onInput.
        self.selector.callback = new ClickCallback() {
            @Override
            public final void onClick() {
                if (!self.confirmed) {
                    self.confirmed = true;
                    screen.endPause();
                    self.zoomOut(0.25f);
                    com.badlogic.gdx.controllers.g.b(self.controllerListener);
                }
            }
        };

        LayoutTable layout_table2 = GameUtils.buildText(game,
                game.loader.localization.bundle.a("controllerSettingsTab-chooseController"),
                game.loader.localization.bundle.a("break-line"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.text,
                        com.badlogic.gdx.graphics.Color.a));
        layout_table.add(self.selector).height(60.0F).growX().padBottom(30.0F);
        LayoutTable layout_table3 = new LayoutTable(game);
        layout_table3.pad(30.0F);
        // The prompt text takes the top cell with 30 px below it, and the cancel row goes in the
        // next row.
        Cell c = layout_table3.add(layout_table2).grow();
        c.padBottom(30.0F);
        layout_table3.row();
        layout_table3.add(layout_table).grow();
        com.badlogic.gdx.h.a.b.p panel = new com.badlogic.gdx.h.a.b.p();
        com.badlogic.gdx.h.a.b.e img = new com.badlogic.gdx.h.a.b.e(game.loader.images.frames.dialog);
        panel.a(img);
        panel.a(layout_table3);
        add(panel).grow();
        setBackground(game.loader.images.backgrounds.dialog);
        // ConfirmDialog and ControllerButtonDialog attach the same touchGuard to their buttons.
        self.selector.addListener(self.touchGuard);
    }
}
