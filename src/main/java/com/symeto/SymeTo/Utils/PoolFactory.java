/*
 * Contract for making PatternEnemy objects with newObject and for reinitialising one through
 * reset, given an int.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.enemy.attack.PatternEnemy;

public abstract class PoolFactory<T extends PatternEnemy> {
	public abstract void reset(T instance, int u);

	public abstract PatternEnemy newObject();
}
