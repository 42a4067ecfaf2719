/*
 * Bullets kept with their creation ticks. Iterating first removes, going from the back so indices
 * stay valid, every bullet whose tick is negative or no longer in keys, or whose deleted flag is
 * set.
 */
package com.symeto.SymeTo.Utils;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet2;
import java.util.Iterator;

public class TimedSet implements Iterable<Bullet2> {
  protected a_2<Long> keys;
  protected a_2<Bullet2> items;

  public TimedSet() {
	  keys = new a_2<Long>();
	  items = new a_2<Bullet2>();
  }

  public final void add(Bullet2 b) {
	  keys.a(b.createdTick);
	  items.a(b);
  }

  public final boolean contains(Bullet2 b) {
	  return keys.a(b.createdTick, false);
  }

  @Override
  public Iterator<Bullet2> iterator() {
	  for(int i = items.b-1;i >= 0;i--) {
		  Bullet2 b = items.a(i);
		  if(b.createdTick < 0 || !contains(b) || b.deleted) {
			  items.b(i);
		  }
	  }
	  return items.j();
  }

  public final void clear() {
	  keys.f();
	  items.f();
  }
}
