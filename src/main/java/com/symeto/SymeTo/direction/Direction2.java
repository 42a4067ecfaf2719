package com.symeto.SymeTo.direction;

/**
 * How MotionFactory's conditions compare a value against their limit. The conditions' operator is
 * 1-based: 1 is EQUAL, 6 is LESS_OR_EQUAL.
 */
public enum Direction2 {
    EQUAL,
    NOT_EQUAL,
    GREATER,
    LESS,
    GREATER_OR_EQUAL,
    LESS_OR_EQUAL
}
