/*
 * Runnable that calls the popup's hideListener if one is set, and does nothing otherwise.
 */
package com.symeto.SymeTo.ui;

public final class HideCallback implements Runnable {
    private PopupActor popup;

    public HideCallback(PopupActor popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (popup.hideListener != null) {
            popup.hideListener.run2();
        }
    }
}
