/*
 * Runs after the zoom transition, passing the screen's own Replay to startReplay so the same
 * recording plays anew.
 */
package com.symeto.SymeTo.debug;

final class RestartRunnable implements Runnable {
    
    private RestartListener listener;
    
    RestartRunnable(RestartListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.outer.game8.startReplay(this.listener.outer.replay);
    }
    
    }
