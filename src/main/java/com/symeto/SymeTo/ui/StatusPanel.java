/*
 * Panel holding a ScoreGauge in a cell and a caption inside a PopupActor badge that this class
 * does not add to the table. It starts hidden, and expanded and count are not read here.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.anchors.Colors;
import com.symeto.GameScreen;

public final class StatusPanel extends LayoutTable {
  public ScoreGauge icon;
  public com.badlogic.gdx.h.a.b.h caption;
  public PopupActor badge;

  public boolean expanded;
  public int count;

  public StatusPanel(GameScreen context) {
    super(context);
    var captionStyle = new com.badlogic.gdx.h.a.b.h.a_2(context.loader.fonts.captionFont, Colors.white);
    icon = new ScoreGauge(context);
    caption = new com.badlogic.gdx.h.a.b.h("", captionStyle);
    badge = new PopupActor(context);
    badge.c(caption).f(-4f);
    c(icon).c(15f).r().f();
    setVisible(false);
  }
}
