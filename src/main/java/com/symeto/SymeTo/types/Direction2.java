package com.symeto.SymeTo.types;

import com.symeto.SymeTo.direction.Direction;

/** The directions under the name some bosses use (Direction). */
public final class Direction2 {
    public static final Direction BOTTOM = Direction.BOTTOM;

    private Direction2() {}
}
