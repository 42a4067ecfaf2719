/*
 * A float that tells its observers when it is set. setValue marks a change only when the value
 * differs, and Observable notifies nobody without that mark.
 */
package com.symeto.SymeTo.Utils;

import java.util.Observable;

public final class FloatState extends Observable {
	public float value;
	
	public FloatState(float f) {
		value = f;
	}

	public final void setValue(float f) {
		if (f != value) {
			setChanged();
		}
		value = f;
		notifyObservers();
	}
	
	/** Raises the value by amount (setValue). */
	public final void add(float amount) {
		setValue(value + amount);
	}

	public final float lerpTo(float target) {
		// Moves a tenth of the way toward the target: from 0 toward 10 it gives 1, then 1.9,
		// closing in step by step.
		setValue(value + (target - value) * .1f);
		return value;
	}
}
