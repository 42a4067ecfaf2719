/*
 * Bound to the replay-from-beginning button on the replay screen; starts a zoom transition that
 * ends by running RestartRunnable.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition.Kind;

final class RestartListener extends Action { // restarts the replay
    
    final ReplayScreen outer;
    
    RestartListener(ReplayScreen screen) {
        this.outer = screen;
    }
    
    @Override
    public void run2() {
        this.outer.transitionTo(Kind.ZOOM, new RestartRunnable(this));
    }
    
    }
