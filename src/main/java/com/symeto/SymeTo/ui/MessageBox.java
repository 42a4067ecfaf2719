package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;
import com.rafaskoberg.gdx.typinglabel.TypingLabel;

/**
 * Presents a message in a box widget with extra space intended to have icons added
 * to the side of it.
 */
public final class MessageBox extends LayoutTable {
    /**
     * The style of the widget.
     */
    public static final class Style {
        /**
         * The style with which to draw the message.
         */
        public com.badlogic.gdx.h.a.b.h.a_2 labelStyle;

        /**
         * The background of the inner table holding the message.
         */
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable headerBackground;

        /**
         * The background of the whole widget.
         */
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable bodyBackground;

        /**
         * The size given to the cell holding the message.
         */
        public int padding;

        /** The same parts under the skin's frame names: title parts for the message row. */
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable background;
        public com.badlogic.gdx.scenes.scene2d.utils.NinePatchDrawable titleBackground;
        public com.badlogic.gdx.h.a.b.h.a_2 titleLabelStyle;
        public int titleHeight;

        /** Carries the parts set under the skin's names over to the ones the box reads. */
        void resolve() {
            if (this.background != null) this.bodyBackground = this.background;
            if (this.titleBackground != null) this.headerBackground = this.titleBackground;
            if (this.titleLabelStyle != null) this.labelStyle = this.titleLabelStyle;
            if (this.titleHeight != 0) this.padding = this.titleHeight;
        }
    }

    /**
     * The body of the message box.
     */
    public LayoutTable body;

    /**
     * The footer of the message box.
     */
    public LayoutTable footer;

    /**
     * The label holding the message text.
     */
    public StyledLabel label;

    /**
     * The typing label holding the message text.
     */
    public TypingLabel typingLabel;

    /**
     * The LayoutTable holding the section of the body to the left of the label.
     */
    private LayoutTable leading;

    /**
     * The LayoutTable holding the section of the body to the right of the label.
     */
    private LayoutTable trailing;

    /**
     * Creates a basic message box with the supplied game, text and style.
     *
     * @param game  The game in which the box lives.
     * @param text  The message displayed in the box.
     * @param style The style of the widget.
     */
    public MessageBox(GameScreen game, String text, Style style) {
        // Uses the plain label, no expansion and no right space, so the message sits centred
        // between the leading and trailing cells.
        this(game, text, false, style, false, 0);
    }

    /**
     * Creates a message box with the supplied game, text, style and whether the
     * text should scroll character by character.
     *
     * @param game       The game in which the box lives.
     * @param message    The message displayed in the box.
     * @param scrollText Whether or not the text should scroll.
     * @param style      The style of the widget.
     */
    public MessageBox(GameScreen game, String message, boolean scrollText,
                      Style style, boolean expand,
                      float rightSpace) {
        super(game);
        style.resolve();

        body = new LayoutTable(game);

        leading = new LayoutTable(game);

        trailing = new LayoutTable(game);

        footer = new LayoutTable(game);

        // Only one of typingLabel and label is created and the other stays null, so callers must
        // read the field that matches how the box was built.
        if (scrollText) {
            typingLabel = new TypingLabel(message, style.labelStyle);
            typingLabel.setAlignment(1);
        } else {
            label = new StyledLabel(message, style.labelStyle);
            label.align(1);
        }

        body.background(style.headerBackground);
        background(style.bodyBackground);

        pad(0);

        // With expand, the label takes the spare width and trailing follows it with rightSpace to
        // its right, and leading is never added. Otherwise leading and trailing both expand, which
        // keeps the label centred.
        if (expand) {
            body.add(scrollText ? typingLabel : label).expandX();

            body.add(trailing).padRight(rightSpace);
        } else {
            body.add(leading).expand();

            body.add(scrollText ? typingLabel : label).center();

            body.add(trailing).expand();
        }

        // Despite its name, style.padding sets the height of the body row.
        add(body).expandX().fill().height(style.padding);

        row();

        // The footer gets its own row under the body and takes whatever space is left.
        add(footer).expand();
    }

    /** Preferred size set by the owner; 0 keeps the table's own. */
    private float prefWidthSet;
    private float prefHeightSet;

    public void setPrefWidth(float width) {
        this.prefWidthSet = width;
        c_();
    }

    public void setPrefHeight(float height) {
        this.prefHeightSet = height;
        c_();
    }

    @Override
    public float getPrefWidth() {
        return this.prefWidthSet > 0 ? this.prefWidthSet : super.getPrefWidth();
    }

    @Override
    public float getPrefHeight() {
        return this.prefHeightSet > 0 ? this.prefHeightSet : super.getPrefHeight();
    }
}
