package com.symeto.SymeTo.callbacks;

/**
 * No-argument callback, a separate type from Task even though both have the same shape.
 * Triggers that write their body as fire() are run through run() as well.
 */
public abstract class Trigger {
    public void run() {
        fire();
    }

    public void fire() {
    }

    /** The trigger fired by a bound bullet, which passes itself; runs fire() unless overridden. */
    public void fire(com.symeto.SymeTo.bullet.Bullet2 anchor) {
        fire();
    }
}
