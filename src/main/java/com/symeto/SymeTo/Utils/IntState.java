/*
 * An int that notifies its observers when setValue changes it. Setting the same value leaves no
 * change mark, so Observable notifies nobody.
 */
package com.symeto.SymeTo.Utils;

import java.util.Observable;

/**
 * A stateful int
 *
 */
public final class IntState extends Observable {
	public int value;
	
	public IntState(int value) {
		this.value = value;
	}

	public final void setValue(int value) {
		if (value != this.value) {
			setChanged();
		}
		this.value = value;
		notifyObservers();
	}
}
