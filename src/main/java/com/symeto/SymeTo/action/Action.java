package com.symeto.SymeTo.action;

/**
 * No-argument callback that HighlightButton holds as its callback.
 * PopupActor holds it as its show and hide listeners. Callers run it through run2. A subclass
 * overrides run2, or one of run, invoke, execute and perform, which run2 calls in that order;
 * the ones not overridden do nothing.
 */
public abstract class Action {
    public void run2() {
        run();
        invoke();
        execute();
        perform();
    }

    public void run() {
    }

    public void invoke() {
    }

    public void execute() {
    }

    public void perform() {
    }
}
