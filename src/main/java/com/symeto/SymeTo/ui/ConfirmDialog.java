package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.GameUtils;

/**
 * Two-button modal popup with a body widget above the buttons. Two
 * constructors accept either a body Actor or a String (which gets turned into
 * a text block).
 */
public class ConfirmDialog extends PopupActor {
    /** Empty table placed between the body and the buttons row. */
    LayoutTable content;
    /** Button labelled with the first text. */
    public HighlightButton firstChoice;
    /** Button labelled with the second text. */
    public HighlightButton secondChoice;
    /** Cell returned by {@code firstChoice.defaults()}. */
    public Cell firstCell;
    final GameScreen game;

    /**
     * Constructor without any layout; a subclass calls {@link #setupButtons}.
     */
    public ConfirmDialog(GameScreen game) {
        // firstChoice, secondChoice, firstCell and content stay null until setupButtons runs.
        super(game);
        this.game = game;
    }

    /**
     * Body-as-widget constructor.
     *
     * @param game         screen handle for fonts/sprites.
     * @param body         arbitrary widget rendered above the buttons row.
     * @param reversed     {@code true} → "No" left, "Yes" right; otherwise "Yes" left.
     */
    public ConfirmDialog(GameScreen game, com.badlogic.gdx.h.a.b_2 body, boolean reversed) {
        super(game);
        this.game = game;
        // Both body constructors use 200-wide buttons and the localized yes and no texts.
        setupButtons(body, game.loader.localization.bundle.a("window-yes"),
                game.loader.localization.bundle.a("window-no"), 200, reversed);
    }

    /**
     * String-body convenience ctor. Builds a text block from the string, then
     * lays it out like the Actor body variant.
     */
    public ConfirmDialog(GameScreen game, String text, boolean reversed) {
        super(game);
        this.game = game;
        // The string is laid out by GameUtils.buildText using the localized break-line text, then
        // handled like a widget body.
        LayoutTable layout_table = GameUtils.buildText(game, text,
                game.loader.localization.bundle.a("break-line"),
                new com.badlogic.gdx.h.a.b.h.a_2(game.loader.fonts.text,
                        com.badlogic.gdx.graphics.Color.a));
        setupButtons(layout_table, game.loader.localization.bundle.a("window-yes"),
                game.loader.localization.bundle.a("window-no"), 200, reversed);
    }

    /**
     * Build the two buttons (height 60, width {@code buttonWidth}) and stack
     * body, content table and buttons row on top of the dialog frame.
     */
    protected final void setupButtons(com.badlogic.gdx.h.a.b_2 body,
                                      String yesText, String noText, int buttonWidth, boolean reversed) {
        LayoutTable buttons = new LayoutTable(this.game);

        this.firstChoice = new HighlightButton(this.game, HighlightButton.ClickMode.ANIMATED,
                this.game.loader.styles.basic.accept,
                this.game.loader.images.buttons.accept);
        com.badlogic.gdx.h.a.b.h label_group = new com.badlogic.gdx.h.a.b.h(yesText,
                new com.badlogic.gdx.h.a.b.h.a_2(this.game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a));
        // Labels ignore touches so clicks reach the button beneath.
        label_group.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        // Taken before the label is added to the button.
        this.firstCell = this.firstChoice.defaults();
        this.firstChoice.add(label_group);

        this.secondChoice = new HighlightButton(this.game, HighlightButton.ClickMode.ANIMATED,
                this.game.loader.styles.basic.decline,
                this.game.loader.images.buttons.decline);
        com.badlogic.gdx.h.a.b.h label = new com.badlogic.gdx.h.a.b.h(noText,
                new com.badlogic.gdx.h.a.b.h.a_2(this.game.loader.fonts.button, com.badlogic.gdx.graphics.Color.a));
        label.setTouchable(com.badlogic.gdx.h.a.i.disabled);
        this.secondChoice.add(label);

        // Only the order changes; every button cell gets height 60, buttonWidth and a 30-unit
        // bottom pad.
        if (reversed) {
            Cell c = buttons.add(this.secondChoice).height(60.0f);
            c.width(buttonWidth).padBottom(30.0f);
            Cell c_first = buttons.add(this.firstChoice).height(60.0f);
            c_first.width(buttonWidth).padBottom(30.0f);
        } else {
            Cell c = buttons.add(this.firstChoice).height(60.0f);
            c.width(buttonWidth).padBottom(30.0f);
            Cell c_second = buttons.add(this.secondChoice).height(60.0f);
            c_second.width(buttonWidth).padBottom(30.0f);
        }

        // Left empty here; it sits between the body and the buttons row for code in this package
        // to fill.
        this.content = new LayoutTable(this.game);

        // Vertical container: body (top) + content table (middle) +
        // buttons row (bottom).
        LayoutTable container = new LayoutTable(this.game);
        container.pad(30.0f);
        // The body cell grows into spare room, while the content cell does not grow and takes only
        // its own size.
        Cell cell = container.add(body).grow();
        cell.padBottom(30.0f);
        container.row();
        container.add(this.content);
        container.row();
        container.add(buttons).grow();
        com.badlogic.gdx.h.a.b.p root = new com.badlogic.gdx.h.a.b.p();
        com.badlogic.gdx.h.a.b.e background = new com.badlogic.gdx.h.a.b.e(this.game.loader.images.frames.dialog);
        root.a(background);
        root.a(container);
        add(root).grow();
        this.setBackground(this.game.loader.images.backgrounds.dialog);
        // No click callbacks are set here; callers assign them on firstChoice and secondChoice.
        firstChoice.addListener(touchGuard);
        secondChoice.addListener(touchGuard);
    }
}
