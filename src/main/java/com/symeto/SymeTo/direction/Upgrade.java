/*
 * Three upgrade kinds as plain constants with no fields or methods.
 */
package com.symeto.SymeTo.direction;

public enum Upgrade {
    DOUBLE_COIN,
    ADDITIONAL_HERO,
    DOUBLE_DAILY_REWARD
}
