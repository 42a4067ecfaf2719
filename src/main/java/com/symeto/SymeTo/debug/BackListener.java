/*
 * Return-to-menu action: starts a fade transition on the replay screen, which then runs
 * BackRunnable.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.screens.Transition.Kind;

final class BackListener extends Action {
    
    final ReplayScreen outer;
    
    BackListener(ReplayScreen screen) {
        this.outer = screen;
    }
    
    @Override
    public void run2() {
        outer.transitionTo(Kind.FADE, new BackRunnable(this));
    }
    
    }
