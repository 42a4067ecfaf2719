/*
 * Return-to-replay action: fades the pause controls out over 0.25 and adds to them an action built
 * from ShowBarRunnable and that same 0.25.
 */
package com.symeto.SymeTo.debug;

import com.badlogic.gdx.h.a.a.a_2;
import com.badlogic.gdx.h.a.a.n;
import com.symeto.SymeTo.action.Action;

final class ShowBarListener extends Action {
    
    final ReplayScreen outer;
    
    ShowBarListener(ReplayScreen screen) {
        this.outer = screen;
    }
    
    @Override
    public void run2() {
        this.outer.controls.fadeOut(0.25f);
        
        n run = a_2.a(new ShowBarRunnable(this));
        
        this.outer.controls.addAction(a_2.a(0.25f, run));
    }
    
    }
