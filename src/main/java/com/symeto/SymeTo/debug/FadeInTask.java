package com.symeto.SymeTo.debug;

/**
 * Starts the HUD fade from 1 to 0: the HUD fades out.
 */
final class FadeInTask
implements Runnable {

    private ShowListener listener;

    FadeInTask(ShowListener showListener) {
        this.listener = showListener;
    }

    @Override
    public final void run() {
        this.listener.owner.startFade(1.0f, 0.0f);
    }
}
