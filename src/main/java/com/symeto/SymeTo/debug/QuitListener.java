/*
 * Fires when the replayed world finishes or a render hook reports: it sets exiting, which halts
 * world stepping and blocks pausing, calls fadeOutThen, then fade-transitions to QuitRunnable.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.callback.ValueListener;
import com.symeto.SymeTo.screens.Transition.Kind;

final class QuitListener extends ValueListener {
    
    final ReplayScreen outer;
    
    QuitListener(ReplayScreen screen) {
        this.outer = screen;
    }
    
    @Override
    public void onValue(GameStage value) {
        this.outer.exiting = true;
        
        this.outer.game8.fadeOutThen(30, Interpolation.d, null);
        
        this.outer.transitionTo(Kind.FADE, new QuitRunnable(this));
    }
    
    }
