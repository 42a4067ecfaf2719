package com.symeto.SymeTo.dialog;

/**
 * Sets the fold origin, then fills image and name for the current pageIndex.
 */
public final class Dialog$1 implements Runnable {
  private Dialog dialog;

  public Dialog$1(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    // The open action hands the lines over as currentLines and lineIndex.
    if (dialog.currentLines != null) {
      dialog.lines = dialog.currentLines;
      dialog.pageIndex = dialog.lineIndex;
    }
    dialog.root.setOriginY(dialog.dialogHeight / 2);
    dialog.root.setOriginX(dialog.viewport.b / 2f);

    dialog.showPortrait();
    dialog.showBodyText();
  }
}
