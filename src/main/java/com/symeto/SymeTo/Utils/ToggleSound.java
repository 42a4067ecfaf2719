package com.symeto.SymeTo.Utils;

/**
 * A pair of sounds of which one is played: primary while usePrimary is set, secondary otherwise.
 * GameScreen.fadeIn plays it once on the first step of the fade.
 */
public final class ToggleSound {
    public boolean usePrimary;
    public SoundPlayer primary;
    public SoundPlayer secondary;
}
