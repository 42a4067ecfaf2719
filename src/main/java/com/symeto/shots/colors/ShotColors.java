package com.symeto.shots.colors;

/**
 * Bullet colour kinds by role, as the shot stages read them.
 */
public final class ShotColors {
    public static final class ColorKind {
        public static final int primary = 0;
    }
}
