package com.symeto.SymeTo.debug;

/**
 * Starts the HUD fade from 0 to 1: the HUD fades back in.
 */
final class FadeOutTask
implements Runnable {

    private CountdownListener listener;

    FadeOutTask(CountdownListener countdownListener) {
        this.listener = countdownListener;
    }

    @Override
    public final void run() {
        this.listener.owner.startFade(0.0f, 1.0f);
    }
}
