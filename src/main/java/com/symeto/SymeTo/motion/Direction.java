package com.symeto.SymeTo.motion;

/**
 * Which way a follower keeps to the bullet it follows (EnemyPatterns' links: FORWARD, along the
 * leader's heading).
 */
public enum Direction {
    FORWARD
}
