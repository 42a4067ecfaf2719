package com.symeto.SymeTo.events;

/**
 * No-argument callback whose single method is run. Subclasses write the body under the name
 * their caller knows it by (handle, execute, fire, run4); run calls each of those hooks, and
 * only the one a subclass overrides does anything.
 */
public abstract class Handler {
    public void run() {
        handle();
        execute();
        fire();
        run4();
    }

    public void handle() {
    }

    public void execute() {
    }

    public void fire() {
    }

    public void run4() {
    }

    /** A player's special-attack handler: runs the handler unless overridden. */
    public void onSpecialActivated() {
        run();
    }
}
