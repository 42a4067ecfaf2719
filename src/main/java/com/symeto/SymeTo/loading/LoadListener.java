package com.symeto.SymeTo.loading;

/**
 * Handed to a loading screen, which calls onLoaded once every queued asset has loaded and its
 * pools are filled.
 */
public abstract class LoadListener {
    public abstract void onLoaded();
}
