/*
 * Supplies a float read from a given bullet, for Modifier to use.
 */
package com.symeto.SymeTo.Utils.modifiers;

import com.symeto.SymeTo.bullet.Bullet2;

public interface Source {
    float get(Bullet2 bullet);
}
