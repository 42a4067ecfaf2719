package com.symeto.SymeTo.direction;

/**
 * Codes of the easing an entrance, trail or spread takes, passed as an int. DEFAULT is the plain
 * (linear) one; the entrances use SMOOTH.
 */
public final class Easing {
    public static final int DEFAULT = 0;
    public static final int SMOOTH = 1;
    public static final int SLOW_IN = 2;
    public static final int easeOut = 3;

    // Names the content uses for the same codes.
    public static final int STANDARD = DEFAULT;
    public static final int ramp = DEFAULT;
    public static final int smooth = SMOOTH;
    public static final int IN_OUT = SMOOTH;
    public static final int inOut = SMOOTH;
    public static final int ENTRY = SMOOTH;
    public static final int ENTRANCE = SMOOTH;
    public static final int FADE = SMOOTH;

    private Easing() {
    }
}
