/*
 * Last step of leaving the pause menu: calls endFade, empties the pause panel, and clears exiting,
 * frozen and paused so world and HUD stepping resume.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.math.Interpolation;

final class ResumeRunnable implements Runnable {
    
    private ReplayScreen screen;
    
    ResumeRunnable(ReplayScreen screen) {
        this.screen = screen;
    }
    
    @Override
    public void run() {
        screen.game8.endFade(Interpolation.d);
        
        screen.pauseButton.clearContent(true);
        
        screen.exiting = false;
        screen.frozen = false;
        screen.paused = false;
    }
    
    }
