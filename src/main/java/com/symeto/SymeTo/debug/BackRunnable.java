/*
 * Runs after the back fade transition, calling startStage(false, false) on the replay screen's
 * game.
 */
package com.symeto.SymeTo.debug;

final class BackRunnable implements Runnable {
    
    private BackListener listener;
    
    BackRunnable(BackListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.outer.game8.startStage(false, false);
    }
    }
