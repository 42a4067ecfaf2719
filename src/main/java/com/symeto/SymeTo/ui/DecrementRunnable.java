/*
 * Action body that lowers the result window's remainingCoins by one each time it runs.
 */
package com.symeto.SymeTo.ui;

public final class DecrementRunnable implements Runnable {
    private ResultWindow window;

    public DecrementRunnable(ResultWindow resultWindow) {
        window = resultWindow;
    }

    @Override
    public final void run() {
        window.remainingCoins--;
    }
}
