package com.symeto.SymeTo.bullet;

/**
 * The entity callbacks under the name the scatter patterns use; the same kinds as in Callbacks.
 */
public interface EntityEvents {
    abstract class DualArgCallback extends Callbacks.DualArgCallback {
    }
}
