/*
 * Adds a delayed return path and a pre-fill to the base pool. Objects given to free(T) wait in one
 * of ten buckets until advanceBucket, which PoolGroup.advanceBuckets calls, comes round to their
 * bucket again and resets them. free(Object), release and freeItem hand an object to the base pool
 * at once. New objects come from the subclass's newObject2 by way of newObject and obtain2.
 */
package com.symeto.SymeTo.sound;

import com.symeto.GameConstants;

import java.util.Iterator;

public abstract class ObjectPool<T extends Poolable>
    extends com.symeto.SymeTo.Utils.ObjectPool {

   private com.badlogic.gdx.utils.a_2<com.badlogic.gdx.utils.a_2<T>> buckets;
   public int maxSize;
   /**
    * Counts objects made through obtain2, whether by newObject or by fill, not objects handed out
    * again; PoolGroup.reset zeroes it.
    */
   int obtainCount = 0;
   private int frameSpread = 600;
   private int currentBucket = 0;
   private int frameCounter = 0;

   private boolean warned = false;
   private boolean checkDoubleAdd = GameConstants.DEBUG_CHECKS;
   private boolean warnOnEmpty = GameConstants.LOG_WARNINGS;

   public String name = "";

   private int bucketCount = 10;

   /**
    * Raised only by fill, so it caps pre-filled objects against maxSize, not every object made.
    */
   public int createdCount = 0;

   @Override
   public void free(Object paramObject) {
      // Unlike free(T), this goes through freeItem straight to the base pool, with no bucket
      // delay.
      freeItem((T)paramObject);
   }

   @Override
   public final Object newObject() {
      return obtain2();
   }

   /**
    * 填充对象池
    */
   public final int fill(int paramInt) {
      for (int i = 0; i < paramInt; i++)
      {
         // Once fill has made maxSize objects in all, it returns how many this call made: maxSize
         // 100, createdCount 95 and fill(10) give 5.
         if (this.createdCount >= this.maxSize)
         {
            return i;
         }
         // Turned off around obtain2 so pre-filling does not use up the one-time warned flag.
         this.warnOnEmpty = false;
         T temp = obtain2();
         if (temp == null) {
            throw new IllegalArgumentException("object cannot be null.");
         }
         if (this.free.b < Integer.MAX_VALUE) {
            this.free.a(temp);
            this.peak = Math.max(this.peak, this.free.b);
         }
         this.warnOnEmpty = GameConstants.LOG_WARNINGS;

         this.createdCount++;
      }
      return paramInt;
   }

   protected final void setFrameSpread() {
      this.frameSpread = 10;
   }

   public ObjectPool(int maxSize) {
      super(maxSize);
      this.maxSize = maxSize;
      this.buckets = new com.badlogic.gdx.utils.a_2();
      for (int i = 0; i < this.bucketCount; i++) {
         this.buckets.a(new com.badlogic.gdx.utils.a_2<T>());
      }
   }

   protected abstract T newObject2();

   private T obtain2() {
      if ((this.warnOnEmpty) && (!this.warned)) {
         this.warned = true;
         if (this.name.equals("")) {
            new StringBuilder().append(getClass().getSimpleName()).append(": Lack of objects in the pool");
         } else {
            new StringBuilder().append(getClass().getSimpleName()).append(": Lack of objects in the pool (").append(this.name).append(")");
         }
      }
      this.obtainCount += 1;
      return (T) newObject2();
   }

   /** 放入当前的延迟回收桶 */
   public final void free(T paramT) {
      this.buckets.a(this.currentBucket).a(paramT);
   }

   /** 每 frameSpread 帧切换到下一个桶，并回收其中的对象 */
   public final void advanceBucket() {
      // The counter wraps every frameSpread calls: with 600, the calls that see 0 to 598 only
      // increment, and the one that sees 599 switches bucket. The bucket switched to is the one
      // filled longest ago, so an object given to free(T) is reset at the tenth switch after it,
      // 5401 to 6000 calls later.
      if (this.frameCounter % this.frameSpread == this.frameSpread - 1) {
         this.frameCounter = 0;
         this.currentBucket += 1;
         this.currentBucket %= this.bucketCount;
         com.badlogic.gdx.utils.a_2 localArray = (com.badlogic.gdx.utils.a_2)this.buckets.a(this.currentBucket);
         Iterator localIterator = localArray.j();
         while (localIterator.hasNext()) {
            Poolable localPoolable = (Poolable)localIterator.next();
            localPoolable.reset();
         }
         localArray.f();
      }
      else {
         this.frameCounter += 1;
      }
   }

   public final void clearAll() {
      Iterator localIterator1 = this.buckets.j();
      while (localIterator1.hasNext())
      {
         com.badlogic.gdx.utils.a_2 localArray = (com.badlogic.gdx.utils.a_2)localIterator1.next();
         Iterator localIterator2 = localArray.j();
         while (localIterator2.hasNext())
         {
            Poolable localPoolable = (Poolable)localIterator2.next();
            localPoolable.reset();
         }
         localArray.f();
      }
   }

   /**
    * With checkDoubleAdd on, an item for which free.a(item, true) is true ends in an Error instead
    * of reaching the base pool.
    */
   public void freeItem(T paramT) {
      if ((this.checkDoubleAdd) && (this.free.a(paramT, true))) {
         throw new Error("Double addition in the " + this.name + "!");
      }
      super.free(paramT);
   }

   /** Gives an object back to this pool (free), under the name the pooled callbacks call. */
   public final void release(Object paramObject) {
      free(paramObject);
   }
}
