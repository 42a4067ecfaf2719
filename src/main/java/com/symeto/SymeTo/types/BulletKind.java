package com.symeto.SymeTo.types;

/**
 * The kind a ManagedEntity is created with (its type, kept in spawnTick). PatternEnemy tells the
 * player's shots from other hits by it; the other kinds only tell the objects apart.
 */
public final class BulletKind {
    public static final int BASIC = 0;
    public static final int SCALABLE = 1;
    public static final int EFFECT = 2;
    public static final int PRIMARY = 3;
    public static final int SECONDARY = 4;
    public static final int BEAM = 5;
    /** A shot of the player's, which damages enemies. */
    public static final int PLAYER_SHOT = 6;

    private BulletKind() {
    }
}
