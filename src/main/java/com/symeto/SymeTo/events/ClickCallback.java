package com.symeto.SymeTo.events;

import com.symeto.SymeTo.action.Action;

/**
 * A button's callback written as onClick: the button runs it through run2 when it is clicked.
 */
public abstract class ClickCallback extends Action {
    public abstract void onClick();

    @Override
    public void run() {
        onClick();
    }
}
