/*
 * Middle resume step: restores mainActors as input, runs the overlay from 5 back to 0 over 30, and
 * adds to stage3 an action built from ResumeRunnable and 0.5; pause flags remain set meanwhile.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.a.n;
import com.badlogic.gdx.math.Interpolation;

final class ShowBarRunnable implements Runnable {
    
    private ShowBarListener listener;
    
    ShowBarRunnable(ShowBarListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        ReplayScreen screen = this.listener.outer;
        
        screen.game8.switchInput(screen.mainActors, null);
        
        screen.overlay.start(5f, 0f, 30, Interpolation.a);
        
        n run = a_2.a(new ResumeRunnable(screen));
        
        screen.stage3.a(a_2.a(0.5f, run));
    }
    
    }
