package com.symeto.SymeTo.dialog;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.h.a.b.h;

/**
 * style is package-private. Dialog reads defaultPortrait.style for every label it builds.
 */
public final class DialogPortrait {
  public o image;
  h.a_2 style;
  public NinePatch font;
  /** font and image under the names the open action styles the dialog by. */
  public NinePatch portraitRegion;
  public o boxBackground;

  public DialogPortrait(h.a_2 style, NinePatch font, o image) {
    this.style = style;
    this.font = font;
    this.image = image;
    this.portraitRegion = font;
    this.boxBackground = image;
  }
}
