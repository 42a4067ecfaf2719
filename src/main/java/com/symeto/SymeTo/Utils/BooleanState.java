package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.Utils.conditions.Condition;

import java.util.Observable;

public class BooleanState extends Observable implements Condition {
	public boolean enabled;
	/** The value under the name some patterns read; setEnabled and set keep it equal to enabled. */
	public boolean value;
	
	public BooleanState(boolean enabled) {
		this.enabled = enabled;
		value = enabled;
		raised = enabled;
	}
	
	/** The value, under the name the spell patterns read it by (setEnabled keeps it in step). */
	public boolean raised;

	@Override
	public final boolean test() {
		return enabled;
	}

	/** test under the name the spell cards read the flag by. */
	public final boolean get() {
		return test();
	}
	
	/**
	 * Observable notifies only after setChanged, so setting the same value notifies nobody.
	 */
	public final void setEnabled(boolean b) {
		if (b != enabled) setChanged();
		enabled = b;
		value = b;
		raised = b;
		notifyObservers();		
	}

	/** Sets the value and tells the observers of a change, as setEnabled does. */
	public final void set(boolean b) {
		setEnabled(b);
	}
}
