package com.symeto.SymeTo.placement;

import com.symeto.SymeTo.direction.Direction;

/** The side of the field an enemy leaves by (SpiralEnemy's exit), as the exits take it (Direction). */
public final class SpawnZone {
    public static final Direction BOTTOM = Direction.BOTTOM;

    private SpawnZone() {}
}
