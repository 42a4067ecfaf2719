/*
 * Holds a dialog's pages as three parallel lists of name, text and image, one entry per add, with
 * count tracking how many; the getters take 1-based page numbers, so getText(1) reads element 0
 * and getText(count) reads the last.
 */
package com.symeto.SymeTo.dialog;

import com.badlogic.gdx.graphics.g2d.o;

public final class DialogLines {
  int count;

  public DialogPortrait defaultPortrait;
  /** The portrait the open action styles the dialog by: defaultPortrait, taken at the first add. */
  public DialogPortrait style;

  private com.badlogic.gdx.utils.a_2<o> images;
  private com.badlogic.gdx.utils.a_2<String> texts;
  private com.badlogic.gdx.utils.a_2<String> names;

  public DialogLines() {
    this.names = new com.badlogic.gdx.utils.a_2<>();
    this.texts = new com.badlogic.gdx.utils.a_2<>();
    this.images = new com.badlogic.gdx.utils.a_2<>();

    this.count = 0;
  }

  public final void add(String name, String text, o image) {
    this.names.a(name);
    this.texts.a(text);
    this.images.a(image);
    // style is taken once, from defaultPortrait at the first add where that is set.
    if (this.style == null) this.style = this.defaultPortrait;

    count++;
  }

  // Page indices are 1-based
  public final o getImage(int i) {
    return images.a(i - 1);
  }

  public final String getText(int i) {
    return texts.a(i - 1);
  }

  public final String getName(int i) {
    return names.a(i - 1);
  }
}
