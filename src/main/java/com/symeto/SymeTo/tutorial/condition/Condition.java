package com.symeto.SymeTo.tutorial.condition;

import com.symeto.GameScreen;

/**
 * A condition for checking tutorial flags.
 */
public abstract class Condition {

    /** Game-screen reference. */
    protected GameScreen game;

    /**
     * Subclasses read all state through game each time isMet is called, so this class caches no
     * result.
     */
    public Condition(GameScreen game) {
        this.game = game;
    }

    /**
     * Check if the condition is met.
     * @return boolean
     */
    public abstract boolean isMet();
}
