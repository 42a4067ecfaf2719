/*
 * Round-robin list: next returns items in insertion order, wraps to the first after the last, and
 * keeps the returned item in current.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;

public class CyclicList<T> {
  private int index;
  public final a_2<T> items;
  public T current;
  
  public CyclicList() {
	 items = new a_2<T>();
	 index = 0;
  }
  
  public CyclicList(T t) {
	 this();
	 add(t);
  }
  
  public final CyclicList<T> add(T t) {
	 items.a(t);
	 return this;
  }
  
  public final T next() {
	 // The wrap is checked before reading, so with 3 items successive calls return items 0, 1, 2,
	 // 0.
	 if(index >= items.b) {
		 index = 0;
	 }

	 current = items.a(index);
	 index += 1;
	 return current;
  }
  
  /** The next entry, as next(); the name some patterns use. */
  public final T get() {
	 return next();
  }

  public final void trimTo(int size) {
	  while(items.b > size) {
		  items.b();
	  }
  }
}
