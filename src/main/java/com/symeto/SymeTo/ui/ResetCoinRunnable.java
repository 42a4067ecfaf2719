/*
 * Action body that ResultWindow.scheduleSlide queues on a character panel; each run calls that
 * panel's animateSlide with 0.
 */
package com.symeto.SymeTo.ui;

final class ResetCoinRunnable implements Runnable {
    private ResultWindow window;
    private BulletPreviewPanel actor;

    ResetCoinRunnable(ResultWindow resultWindow, BulletPreviewPanel bulletPreviewPanel) {
        window = resultWindow;
        actor = bulletPreviewPanel;
    }

    @Override
    public final void run() {
        actor.animateSlide(0.0F);
    }
}
