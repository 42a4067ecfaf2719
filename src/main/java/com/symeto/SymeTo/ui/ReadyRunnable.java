/*
 * Action body that marks the result window as ready by setting its ready flag.
 */
package com.symeto.SymeTo.ui;

public final class ReadyRunnable implements Runnable {
    private ResultWindow window;

    public ReadyRunnable(ResultWindow resultWindow) {
        window = resultWindow;
    }

    @Override
    public final void run() {
        window.ready = true;
    }
}
