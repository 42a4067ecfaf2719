package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;

public final class CounterState {
  public a_2<Integer> keys, values;
  public int count;
  private StringBuilder builder;
    
  public CounterState() {
	  count = 0;
	  keys = new a_2<Integer>();
	  values = new a_2<Integer>();
	  builder = new StringBuilder();
  }
  
  public final void increment() {
	count += 1;  
  }

  /** increment under the name the replay screen calls once per stage frame. */
  public final void update() {
	increment();
  }
  
  
  /**
   * Zeroes count and calls f() on keys and values together so the two stay in step.
   */
  public final void reset() {
	  count = 0;
	  
	  keys.f();
	  values.f();
  }
}
