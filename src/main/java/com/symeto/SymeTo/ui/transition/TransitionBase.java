/*
 * Holds the page stack that subclasses pop when they finish, and declares play, which starts a
 * transition on a screen.
 */
package com.symeto.SymeTo.ui.transition;

import com.symeto.SymeTo.screen.PageStack;
import com.symeto.SymeTo.screen.PlayScreen;

public abstract class TransitionBase {
    public abstract void play(boolean fromParent, PlayScreen screen);

    final PageStack owner;

    public TransitionBase(PageStack owner) {
        this.owner = owner;
    }
}
