package com.symeto.SymeTo.types;

/**
 * The kind a ManagedEntity is created with (its type, kept in spawnTick). The object manager lists
 * the enemies' shots (BASIC, which the shot kinds SCALABLE, PRIMARY, SECONDARY and BEAM are too:
 * the pattern shots, lasers and the bosses' aimed shots carry the hit on the ship) apart from the
 * player's shots (PLAYER_SHOT), and PatternEnemy tells the player's shots from other hits by it;
 * EFFECT is neither.
 */
public final class BulletKind {
    public static final int BASIC = 0;
    public static final int SCALABLE = BASIC;
    public static final int EFFECT = 2;
    public static final int PRIMARY = BASIC;
    public static final int SECONDARY = BASIC;
    public static final int BEAM = BASIC;
    /** A shot of the player's, which damages enemies. */
    public static final int PLAYER_SHOT = 6;

    private BulletKind() {
    }
}
