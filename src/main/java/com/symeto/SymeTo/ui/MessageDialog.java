/*
 * Popup that shows a caller's actor above a body holding a single button labelled with the
 * localized OK text. The two constructors that take content add it straight away; the skin-only
 * one leaves that to addContent. button and confirmButton refer to the same HighlightButton, and
 * setMessage changes the text on it.
 */
package com.symeto.SymeTo.ui;

import com.symeto.GameScreen;

public class MessageDialog extends PopupActor {
  private GameScreen context;
  private LayoutTable body;
  public HighlightButton button;
  /** The same button, under the name the reward transition reads it by. */
  public HighlightButton confirmButton;
  private com.badlogic.gdx.h.a.b.h messageLabel;
  public MessageDialog(GameScreen context, com.badlogic.gdx.h.a.b_2 content) {
    // Without a skin, the dialog style from the theme's highlights is used.
    this(context, context.loader.theme.highlights.dialogStyle);
    addContent(content);
  }
  public MessageDialog(GameScreen context,
          com.badlogic.gdx.h.a.b_2 content,
          com.badlogic.gdx.h.a.b.a_2.a_3 skin) {
    this(context, skin);
    addContent(content);
  }
  public MessageDialog(GameScreen context, com.badlogic.gdx.h.a.b.a_2.a_3 skin) {
    super(context);
    this.context = context;
    body = new LayoutTable(context);
    button = new HighlightButton(context,
            HighlightButton.ClickMode.ANIMATED,
            context.loader.audio.bank.highlightSound,
            skin);
    confirmButton = button;
    var textStyle = new com.badlogic.gdx.h.a.b.h.a_2(context.loader.fonts.buttonFont, com.badlogic.gdx.graphics.Color.a);
    messageLabel = new com.badlogic.gdx.h.a.b.h(context.loader.localization.bundle.a("window-ok"), textStyle);
    // The label takes no touches itself, so touches over it are handled by the button.
    messageLabel.setTouchable(com.badlogic.gdx.h.a.i.disabled);
    button.c(messageLabel);
    body.c(button).c(60f).r().f();
    a(context.loader.theme.icons.closeIcon);
    button.addListener(touchGuard);
  }
  public final void setMessage(String string) {
    messageLabel.setText(string);
  }
  public final void addContent(com.badlogic.gdx.h.a.b_2 actor) {
    // Each call builds a new layout of the actor followed by body, then adds another container to
    // the dialog with the theme's label icon image behind it.
    LayoutTable content = new LayoutTable(context);
    content.b(30f);
    content.c(actor).n().d(30f);
    content.o();
    content.c(body).n();
    var container = new com.badlogic.gdx.h.a.b.p();
    container.a(new com.badlogic.gdx.h.a.b.e(context.loader.theme.labels.icon));
    container.a(content);
    c(container).n();
  }
}
