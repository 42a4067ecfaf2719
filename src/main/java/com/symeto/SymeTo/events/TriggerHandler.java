package com.symeto.SymeTo.events;

/** A handler run when its owner's trigger fires; the body is written as onTrigger. */
public abstract class TriggerHandler extends Handler {
    public abstract void onTrigger();

    @Override
    public void handle() {
        onTrigger();
    }
}
