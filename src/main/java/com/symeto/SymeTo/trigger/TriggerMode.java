package com.symeto.SymeTo.trigger;

/**
 * What a bullet's trigger waits for before it runs its step. FlowerSpell's shots use DISTANCE:
 * they fire once the target is within the given radius.
 */
public enum TriggerMode {
    DISTANCE
}
