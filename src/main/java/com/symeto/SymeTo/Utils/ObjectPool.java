package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ad;

/**
 * Keeps released objects in free for reuse; subclasses supply newObject() for when free holds
 * none.
 */
public abstract class ObjectPool<T> {
  protected final a_2<T> free;
  private int max;
  public int peak;
  
  /** @param initialCapacity The initial size of the pool. */
  public ObjectPool (int initialCapacity) {
  	this(initialCapacity, (byte)0);
  }

  /** @param initialCapacity The initial size of the pool. */
  private ObjectPool(int initialCapacity, byte useless) {
  	this.free = new a_2<T>(false, initialCapacity);
  	this.max = Integer.MAX_VALUE;	
  }
  
  /** Returns an object from this pool. The object may be new (from {@link #newObject()}) or reused (previously
   * {@link #free(Object) freed}). */
  public T obtain () {
  	// A new object is made only when free.b is 0.
  	return free.b == 0 ? newObject() : free.b();
  }

  /** Puts the specified object in the pool, making it eligible to be returned by {@link #obtain()}, and resets it if it
   * is poolable. */
  public void free (T object) {
  	// Poolable objects are reset after going into free, before a later obtain can hand them out.
  	if (object == null) throw new IllegalArgumentException("object cannot be null.");
  	if (free.b < Integer.MAX_VALUE) {
  		free.a(object);
  		// peak is the largest free.b reached after any free.
  		peak = Math.max(peak, free.b);
  	}
  	if(object instanceof ad.a_2) {
	  	((ad.a_2)object).t_();
  	}
  }
    
  protected abstract T newObject ();
}
