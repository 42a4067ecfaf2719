/*
 * Subclasses implement update, which takes one Bullet2 at a time.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.bullet.Bullet2;

public abstract class Updater<T extends Bullet2> {
	public abstract void update(T bullet2);
}
