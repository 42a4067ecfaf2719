package com.symeto.SymeTo.sound;

import java.util.Iterator;

public class PoolGroup<T extends ObjectPool>
{
  public final com.badlogic.gdx.utils.a_2<T> pools;
  public int activeCount = 0;
  public int totalCount = 0;
  
  public int peakCount = 0;
  
  public PoolGroup(com.badlogic.gdx.utils.a_2<T> pools) {
    this.pools = pools;
  }
  
  /**
   * Adds each pool's maxSize, not live objects, and never resets the total. Pools of 100 and 50
   * give 150 after one call and 300 after two.
   */
  public final void init() {
	  for (Iterator localIterator = this.pools.j(); localIterator.hasNext();)
	      {
	        ObjectPool localObjectPool = (ObjectPool)localIterator.next();
	        this.activeCount += localObjectPool.maxSize;
	      }
	    new StringBuilder().append(getClass().getSimpleName()).append(": Count ").append(this.activeCount);
	  }
  
  /** Zeroes the counts (the group's and each pool's obtain count), as the debug reset key asks. */
  public final void reset() {
    this.activeCount = 0;
    this.totalCount = 0;
    this.peakCount = 0;
    for (Iterator localIterator = this.pools.j(); localIterator.hasNext();) {
      ((ObjectPool) localIterator.next()).obtainCount = 0;
    }
  }
  
  public final com.badlogic.gdx.utils.a_2<T> getPools() {
    return this.pools;
  }
  
  public final void logPools()
  {
    for (Iterator localIterator = this.pools.j(); localIterator.hasNext();)
    {
      ObjectPool localObjectPool = (ObjectPool)localIterator.next();
      new StringBuilder().append(localObjectPool.name).append(": ").append(localObjectPool.obtainCount);
    }
  }

  /** One frame of the group's pools: each moves on to its next delay bucket (ObjectPool.advanceBucket). */
  public final void advanceBuckets() {
    for (int i = 0; i < this.pools.b; i++) {
      this.pools.a(i).advanceBucket();
    }
  }
}
