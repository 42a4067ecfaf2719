/*
 * Starts the wave's task five times, one frame apart, through the WaveRunnable fields, so one wave
 * is five SpiralBurstTask volleys.
 */
package com.symeto.boss.spell;

final class WaveInnerRunnable implements Runnable {
    WaveInnerRunnable(WaveRunnable waveRunnable) {
        runnable = waveRunnable;
    }

    @Override
    public final void run() {
        for (int i = 0; i < 5; ++i) {
            this.runnable.boss.addAction(this.runnable.boss.actions.spawns.start(this.runnable.task));
            this.runnable.boss.waitFrames(1);
        }
    }

    private WaveRunnable runnable;
}
