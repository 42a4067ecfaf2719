package com.symeto.SymeTo.direction;

/** The Direction values under the name the boss spell patterns align by. */
public final class WindDirectionEnum {
    public static final Direction BOTTOM = Direction.BOTTOM;

    private WindDirectionEnum() {}
}
