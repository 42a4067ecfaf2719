/*
 * Hands out Bullet2 subclasses from a stack of free ones and falls back on create when the stack
 * is empty. Each obtain copies limit into peak, and limit stays 0 until reset sets it to 10.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.GameConstants;

import java.util.Stack;

public abstract class ObjectPool2<T extends Bullet2> {
	private int limit;
	public int peak;
	public Stack<T> free;
	public int initialSize;
	private boolean debug = GameConstants.DEBUG;
	
	public ObjectPool2(int initialSize) {
		this.initialSize = initialSize;
		limit = 0;
		peak = 0;
		free = new Stack<T>();
	}
	
	public final void reset() {
		limit = 10;
	}
	
	public final T obtain() {
		peak = limit;
		if (!free.empty()) {
			return free.pop();
		} else {
			// The debug message is only built when the stack is empty. From then on every obtain
			// calls create until objects are pushed back onto free.
			if (debug) new StringBuilder().append(getClass().getSimpleName()).append(": Lack of objects in the pool");
			return create();
		}
	}
	
	abstract public T create();
}
