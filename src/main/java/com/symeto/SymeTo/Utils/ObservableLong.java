/*
 * Long whose observers hear from setValue only when the stored value actually changes.
 */
package com.symeto.SymeTo.Utils;

import java.util.Observable;

public final class ObservableLong extends Observable {
  private long value;
  
  public ObservableLong() {
	  value = 0L;
  }
  
  public final void setValue(long v) {
	  if(v != value) {
		  setChanged();
	  }
	  value = v;
	  notifyObservers(); 
  }
	
}
