/*
 * Runs on each character panel once the score counters finish. It puts back the panel's stored
 * source, queues the panel's repeating slide unless only one reward is shown, and counts one coin
 * down.
 */
package com.symeto.SymeTo.ui;

final class CoinSequenceRunnable implements Runnable {
    private ResultWindow window;
    private BulletPreviewPanel actor;

    CoinSequenceRunnable(ResultWindow resultWindow, BulletPreviewPanel bulletPreviewPanel) {
        window = resultWindow;
        actor = bulletPreviewPanel;
    }

    @Override
    public final void run() {
        BulletPreviewPanel bulletPreviewPanel = actor;
        bulletPreviewPanel.setSource(bulletPreviewPanel.previousSource, false);
        if (!window.singleReward) {
            ResultWindow.scheduleSlide(window, actor);
        }
        window.remainingCoins--;
    }
}
