/*
 * Holds a SpecialActivation; setState notifies observers only when the new state is a different
 * object from the old one.
 */
package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.direction.SpecialActivation;
import java.util.Observable;

public final class ObservableState extends Observable {
  public SpecialActivation state;
    
	public ObservableState(SpecialActivation s) {
		state = s;
	}
	
	public final void setState(SpecialActivation s) {
		if(s != state) {
			setChanged();
		}
		state = s;
		notifyObservers();
	}
}
