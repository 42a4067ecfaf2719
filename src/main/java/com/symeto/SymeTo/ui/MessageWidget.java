/*
 * A table that types out one message and then takes itself away. buildLabel, called after
 * construction, starts a TypingSequence with the text and the bundle's break-line string and adds
 * its container. When typing ends, the widget queues a sequence made from fadeDuration and a 0.5
 * step, and the last step of that sequence enables parentDialog and removes the widget from its
 * parent.
 */
package com.symeto.SymeTo.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.h.a.b.h;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.SymeTo.Utils.TypingSequence;
import com.symeto.GameScreen;

public final class MessageWidget extends LayoutTable {
    public SoundPlayer onDone;
    private GameScreen app;

    BooleanState parentDialog;
    private String text;
    private float fadeDuration;

    /** Detaches the given actor (this widget, once its text has faded) from its parent. */
    final void removeFrom(com.badlogic.gdx.h.a.b_2 actor) {
        actor.remove();
    }

    public final void buildLabel() {
        TypingSequence typing = new TypingSequence(this.app);
        typing.skin = new h.a_2(this.app.loader.fonts.typingFont, Color.a);
        typing.startTyping(this.text, this.app.loader.strings.bundle.a("break-line"));
        // onDone has to be set before buildLabel; an assignment made later never reaches the
        // typing sequence.
        if (this.onDone != null) {
            typing.charListener = this.onDone;
        }

        typing.onFinished = new Runnable() {
            @Override
            public void run() {
                MessageWidget.this.addAction(com.badlogic.gdx.h.a.a.a_2.a(
                        com.badlogic.gdx.h.a.a.a_2.a(fadeDuration,
                                com.badlogic.gdx.h.a.a.a_2.d(0.0F, 0.5F, Interpolation.d)),
                        com.badlogic.gdx.h.a.a.a_2.a(new Runnable() {
                            @Override
                            public void run() {
                                // parentDialog is enabled first and the widget removed second,
                                // both only after the queued sequence ends.
                                parentDialog.setEnabled(true);
                                MessageWidget.this.removeFrom(MessageWidget.this);
                            }
                        })));
            }
        };
        this.c(typing.container);
    }

    public MessageWidget(GameScreen app, BooleanState parentDialog, String text) {
        super(app);
        this.app = app;
        this.parentDialog = parentDialog;
        this.text = text;
        this.fadeDuration = 1.5F;
    }
}
