/*
 * Runnable that calls the popup's showListener when one is set and otherwise does nothing; it
 * leaves the popup's touchability unchanged.
 */
package com.symeto.SymeTo.ui;

public final class RestoreCallback implements Runnable {
    private PopupActor popup;
    private boolean enableTouch;

    public RestoreCallback(PopupActor popup) {
        this.popup = popup;
        this.enableTouch = false;
    }

    @Override
    public final void run() {
        if (popup.showListener != null) {
            popup.showListener.run2();
        }
    }
}
