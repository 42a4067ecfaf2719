package com.symeto.SymeTo.motion;

import com.symeto.SymeTo.direction.Direction;

/** The edges of the field an actor leaves by, under the name the spell scripts use (Direction). */
public final class Edge {
    public static final Direction BOTTOM = Direction.BOTTOM;

    private Edge() {}
}
