package com.symeto.SymeTo.dialog;

/**
 * Runnable that calls advance on the dialog it was constructed with.
 */
public final class Dialog$2 implements Runnable {
  private Dialog dialog;

  public Dialog$2(Dialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void run() {
    dialog.advance();
  }
}
