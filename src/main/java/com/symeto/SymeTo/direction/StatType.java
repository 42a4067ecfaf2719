/*
 * Six stat kinds as plain constants, with no fields or methods.
 */
package com.symeto.SymeTo.direction;

public enum StatType {
    ATTACK,
    MAGNETIC,
    CRITICAL,
    SPECIAL_MP,
    VELOCITY,
    MP_RECOVERY
}
