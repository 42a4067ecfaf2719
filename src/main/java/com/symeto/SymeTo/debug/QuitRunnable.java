/*
 * Runs after the quit fade and calls startStage(false, false), the same call BackRunnable makes.
 */
package com.symeto.SymeTo.debug;

final class QuitRunnable implements Runnable {
    
    private QuitListener listener;
    
    QuitRunnable(QuitListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.outer.game8.startStage(false, false);
    }
    
    }
