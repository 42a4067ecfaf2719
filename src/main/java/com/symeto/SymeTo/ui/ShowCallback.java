/*
 * Runnable that runs the popup's showListener if one is present, without making the popup
 * touchable as PopupActor's own show runnables can.
 */
package com.symeto.SymeTo.ui;

public final class ShowCallback implements Runnable {
    private PopupActor popup;
    private boolean enableTouch;

    public ShowCallback(PopupActor popup) {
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
