/*
 * Hands out pooled EventSpawner actions, each holding the arguments of one BulletTaskFactory spawn
 * call; the action makes that call only when its createEvent runs, so a timeline can line up
 * spawns ahead of time. Each obtain method takes an action from that action type's own
 * ReflectComponentPool, fills its fields plus the shared source factory, and returns it. Methods
 * given a Bullet2 call acquire on it first, and the matching action's reset4 calls release, so the
 * bullet stays held from obtain until the action is reset. PooledItem and PooledTask arguments are
 * stored with no acquire or release.
 */
package com.symeto.SymeTo.bullet.factory;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.sound.ReflectComponentPool;
import com.symeto.SymeTo.timeline.EventSpawner;
import com.symeto.SymeTo.timeline.TimelineEvent;
import com.symeto.SymeTo.actions.BulletTaskFactory;

import java.util.Iterator;

public final class ActionFactory {
   /**
    * Copied into every action the obtain methods fill, so their createEvent calls reach this
    * factory's spawn methods.
    */
   public final BulletTaskFactory source;
   private final ReflectComponentPool<NoOpGroupAction> noOpActions;
   private final ReflectComponentPool<BlankAction> blankActions;
   private final ReflectComponentPool<TimedPointAction> timedPointActions;
   private final ReflectComponentPool<ValueAction> valueActions;
   private final ReflectComponentPool<SpeedAction> speedActions;
   private final ReflectComponentPool<ClearTargetAction> clearTargetActions;
   private final ReflectComponentPool<FixedAngleAction> fixedAngleActions;
   private final ReflectComponentPool<IndexedAction> indexedActions;
   private final ReflectComponentPool<TargetedAction> targetedActions;
   private final ReflectComponentPool<SingleAction> singleActions;
   private final ReflectComponentPool<ListAction> listActions;
   private final ReflectComponentPool<ReferenceAction> referenceActions;
   private final ReflectComponentPool<EmptyIndexAction> emptyIndexActions;
   private final ReflectComponentPool<GroupAction> groupActions;
   private final ReflectComponentPool<NullEffectAction> nullEffectActions;
   private final ReflectComponentPool<TransformAction> transformActions;
   private final ReflectComponentPool<SimpleAction> simpleActions;
   /**
    * Public, unlike the other pools, and no method here fills a MovingBulletAction, so those
    * actions are obtained and filled by code outside this class.
    */
   public final ReflectComponentPool<MovingBulletAction> movingBulletActions;
   private final ReflectComponentPool<EmptyTargetAction> emptyTargetActions;

   /**
    * Every pool gets the same ownerPools collection and its action class; the third argument
    * differs per type, largest for SimpleAction and SingleAction. Package-private, so only classes
    * in this package can build the factory.
    */
   ActionFactory(a_2<ReflectComponentPool> ownerPools, BulletTaskFactory source) {
      this.simpleActions = new ReflectComponentPool<>(ownerPools, SimpleAction.class, 4000);
      this.transformActions = new ReflectComponentPool<>(ownerPools, TransformAction.class, 50);
      this.nullEffectActions = new ReflectComponentPool<>(ownerPools, NullEffectAction.class, 50);
      this.groupActions = new ReflectComponentPool<>(ownerPools, GroupAction.class, 50);
      this.emptyIndexActions = new ReflectComponentPool<>(ownerPools, EmptyIndexAction.class, 50);
      this.referenceActions = new ReflectComponentPool<>(ownerPools, ReferenceAction.class, 500);
      this.listActions = new ReflectComponentPool<>(ownerPools, ListAction.class, 50);
      this.singleActions = new ReflectComponentPool<>(ownerPools, SingleAction.class, 2000);
      this.targetedActions = new ReflectComponentPool<>(ownerPools, TargetedAction.class, 50);
      this.indexedActions = new ReflectComponentPool<>(ownerPools, IndexedAction.class, 50);
      this.fixedAngleActions = new ReflectComponentPool<>(ownerPools, FixedAngleAction.class, 50);
      this.clearTargetActions = new ReflectComponentPool<>(ownerPools, ClearTargetAction.class, 50);
      this.speedActions = new ReflectComponentPool<>(ownerPools, SpeedAction.class, 50);
      this.valueActions = new ReflectComponentPool<>(ownerPools, ValueAction.class, 50);
      this.timedPointActions = new ReflectComponentPool<>(ownerPools, TimedPointAction.class, 50);
      this.blankActions = new ReflectComponentPool<>(ownerPools, BlankAction.class, 50);
      this.noOpActions = new ReflectComponentPool<>(ownerPools, NoOpGroupAction.class, 50);
      this.movingBulletActions = new ReflectComponentPool<>(ownerPools, MovingBulletAction.class, 50);
      this.emptyTargetActions = new ReflectComponentPool<>(ownerPools, EmptyTargetAction.class, 50);
      this.source = source;
   }

   /**
    * Acquiring before obtaining means a null bullet throws before any pooled action is taken;
    * SimpleAction.reset4 later gives back this one hold.
    */
   public EventSpawner obtainSimple(Bullet2 bullet) {
      bullet.acquire();
      ActionFactory.SimpleAction simpleAction = this.simpleActions.obtain();
      simpleAction.bullet = bullet;
      simpleAction.source = this.source;
      return simpleAction;
   }

   public EventSpawner obtainTransform(PooledItem item, Vector2 offset, Rotation rotation) {
      ActionFactory.TransformAction transformAction = this.transformActions.obtain();
      transformAction.item = item;
      transformAction.offset = offset;
      transformAction.rotation = rotation;
      // Clears bullet, which this action never acquires, whose reset4 never releases and which
      // createEvent does not read.
      transformAction.bullet = null;
      transformAction.source = this.source;
      return transformAction;
   }

   /**
    * bullet must be non-null since it is acquired unconditionally; a null parent is allowed and is
    * then neither acquired here nor released in GroupAction.reset4.
    */
   public EventSpawner obtainGroup(Bullet2 bullet, Vector2 offset, Rotation rotation, Bullet2 parent) {
      bullet.acquire();
      if (parent != null) {
         parent.acquire();
      }

      ActionFactory.GroupAction groupAction = this.groupActions.obtain();
      groupAction.bullet = bullet;
      groupAction.offset = offset;
      groupAction.rotation = rotation;
      groupAction.parent = parent;
      groupAction.source = this.source;
      return groupAction;
   }

   /**
    * The parent is held and stored in the action's bullet field; the task is kept without any
    * hold.
    */
   public EventSpawner obtainTargeted(Bullet2 parent, PooledTask task) {
      parent.acquire();
      ActionFactory.TargetedAction targetedAction = this.targetedActions.obtain();
      targetedAction.bullet = parent;
      targetedAction.task = task;
      targetedAction.source = this.source;
      return targetedAction;
   }

   /**
    * No acquire, because IndexedAction has no reset4 that would release anything.
    */
   public EventSpawner obtainIndexed(PooledItem item, int first, int second) {
      ActionFactory.IndexedAction indexedAction = this.indexedActions.obtain();
      indexedAction.item = item;
      indexedAction.first = first;
      indexedAction.second = second;
      indexedAction.source = this.source;
      return indexedAction;
   }

   /**
    * Reuses spawnRange with count as the first value and 0 as the second: obtainFixedAngle(item,
    * 3) ends in spawnRange(item, 3, 0), the same call obtainIndexed(item, 3, 0) leads to.
    */
   public EventSpawner obtainFixedAngle(PooledItem item, int count) {
      ActionFactory.FixedAngleAction fixedAngleAction = this.fixedAngleActions.obtain();
      fixedAngleAction.item = item;
      fixedAngleAction.count = count;
      fixedAngleAction.source = this.source;
      return fixedAngleAction;
   }

   /**
    * Held bullet is released in SpeedAction.reset4; createEvent passes bullet, task and count to
    * spawnRepeatDefault.
    */
   public EventSpawner obtainSpeed(Bullet2 bullet, PooledTask task, int count) {
      bullet.acquire();
      ActionFactory.SpeedAction speedAction = this.speedActions.obtain();
      speedAction.task = task;
      speedAction.bullet = bullet;
      speedAction.count = count;
      speedAction.source = this.source;
      return speedAction;
   }

   /**
    * Acquires every element, then stores the list itself rather than a copy; ListAction.reset4
    * walks that same list to release, so adding or removing elements between obtain and reset
    * would leave acquires and releases unmatched. An empty list takes and gives back no holds.
    */
   public EventSpawner obtainList(a_2<? extends Bullet2> items) {
      Iterator iterator = items.j();
      while (iterator.hasNext()) {
         ((Bullet2) iterator.next()).acquire();
      }

      ActionFactory.ListAction listAction = this.listActions.obtain();
      listAction.bullets = items;
      listAction.source = this.source;
      return listAction;
   }

   public EventSpawner obtainSingle(PooledItem item) {
      ActionFactory.SingleAction singleAction = this.singleActions.obtain();
      singleAction.item = item;
      singleAction.source = this.source;
      return singleAction;
   }

   /**
    * Same holding rule as obtainSpeed, but its action calls spawnFixed instead of
    * spawnRepeatDefault.
    */
   public EventSpawner obtainTimedPoint(Bullet2 bullet, PooledTask task, int count) {
      bullet.acquire();
      ActionFactory.TimedPointAction timedPointAction = this.timedPointActions.obtain();
      timedPointAction.bullet = bullet;
      timedPointAction.source = this.source;
      timedPointAction.task = task;
      timedPointAction.count = count;
      return timedPointAction;
   }

   public EventSpawner obtainValue(PooledItem item, int count) {
      ActionFactory.ValueAction valueAction = this.valueActions.obtain();
      valueAction.item = item;
      valueAction.source = this.source;
      valueAction.count = count;
      return valueAction;
   }

   /**
    * The hold lasts until ReferenceAction.reset4.
    */
   public EventSpawner obtainReference(Bullet2 bullet) {
      bullet.acquire();
      ActionFactory.ReferenceAction referenceAction = this.referenceActions.obtain();
      referenceAction.bullet = bullet;
      referenceAction.source = this.source;
      return referenceAction;
   }

   public static class EmptyIndexAction extends EventSpawner {
      @Override
      public TimelineEvent createEvent() {
         return ((BulletTaskFactory)null).spawnTimed(null, null, null, 0);
      }

      @Override
      public void reset4() {
         super.reset4();
      }
   }

   public static class ReferenceAction extends EventSpawner {
      BulletTaskFactory source;
      Bullet2 bullet;

      @Override
      public TimelineEvent createEvent() {
         return this.source.spawnOnce(this.bullet);
      }

      @Override
      public void reset4() {
         // Skips release when no bullet was ever stored, then lets the base class finish the
         // reset.
         if (this.bullet != null) {
            this.bullet.release();
         }

         super.reset4();
      }
   }

   public static class ListAction extends EventSpawner {
      BulletTaskFactory source;
      a_2<? extends Bullet2> bullets;

      @Override
      public TimelineEvent createEvent() {
         return this.source.spawnGroup(this.bullets);
      }

      @Override
      public void reset4() {
         // Releases each element once, mirroring the loop in obtainList.
         if (this.bullets != null) {
            Iterator iterator = this.bullets.j();
            while (iterator.hasNext()) {
               ((Bullet2) iterator.next()).release();
            }
         }

         super.reset4();
      }
   }

   /**
    * No reset4 override, because obtainSingle takes no hold on the item.
    */
   public static class SingleAction extends EventSpawner {
      BulletTaskFactory source;
      PooledItem item;

      @Override
      public TimelineEvent createEvent() {
         return this.source.spawnItem(this.item);
      }
   }

   public static class TargetedAction extends EventSpawner {
      Bullet2 bullet;
      BulletTaskFactory source;
      PooledTask task;

      @Override
      public TimelineEvent createEvent() {
         // The held parent bullet and the task go to spawnAttached.
         return this.source.spawnAttached(this.bullet, this.task);
      }

      @Override
      public void reset4() {
         if (this.bullet != null) {
            this.bullet.release();
         }

         super.reset4();
      }
   }

   public static class IndexedAction extends EventSpawner {
      BulletTaskFactory source;
      PooledItem item;
      int first;
      int second;

      @Override
      public TimelineEvent createEvent() {
         // Both stored ints are passed on unchanged, first then second.
         return this.source.spawnRange(this.item, this.first, this.second);
      }
   }

   public static class FixedAngleAction extends EventSpawner {
      BulletTaskFactory source;
      PooledItem item;
      int count;

      @Override
      public TimelineEvent createEvent() {
         return this.source.spawnRange(this.item, this.count, 0);
      }
   }

   public static class ClearTargetAction extends EventSpawner {
      @Override
      public TimelineEvent createEvent() {
         return ((BulletTaskFactory)null).spawnRepeat(null, null, 0, 0);
      }

      @Override
      public void reset4() {
         super.reset4();
      }
   }

   public static class SpeedAction extends EventSpawner {
      BulletTaskFactory source;
      PooledTask task;
      Bullet2 bullet;
      int count;

      @Override
      public TimelineEvent createEvent() {
         // Call order is bullet, task, count, while the fields are declared task, bullet, count.
         return this.source.spawnRepeatDefault(this.bullet, this.task, this.count);
      }

      @Override
      public void reset4() {
         if (this.bullet != null) {
            this.bullet.release();
         }

         super.reset4();
      }
   }

   public static class ValueAction extends EventSpawner {
      BulletTaskFactory source;
      PooledItem item;
      int count;

      @Override
      public TimelineEvent createEvent() {
         // No hold on the item, so this class needs no reset4.
         return this.source.spawnCounted(this.item, this.count);
      }
   }

   public static class TimedPointAction extends EventSpawner {
      Bullet2 bullet;
      BulletTaskFactory source;
      PooledTask task;
      int count;

      @Override
      public TimelineEvent createEvent() {
         // Same arguments as SpeedAction, sent to spawnFixed.
         return this.source.spawnFixed(this.bullet, this.task, this.count);
      }

      @Override
      public void reset4() {
         if (this.bullet != null) {
            this.bullet.release();
         }

         super.reset4();
      }
   }

   public static class BlankAction extends EventSpawner {
      @Override
      public TimelineEvent createEvent() {
         // Stores no fields and calls static spawnEmpty, so there is nothing to reset;
         // NoOpGroupAction below produces its event the same way.
         return BulletTaskFactory.spawnEmpty();
      }
   }

   public static class NoOpGroupAction extends EventSpawner {
      @Override
      public TimelineEvent createEvent() {
         return BulletTaskFactory.spawnEmpty();
      }
   }

   public static class EmptyTargetAction extends EventSpawner {
      @Override
      public TimelineEvent createEvent() {
         return ((BulletTaskFactory)null).spawnSpreadDefault(null, null, 0, 0);
      }

      @Override
      public void reset4() {
         super.reset4();
      }
   }

   /**
    * reset4 releases bullet like the actions obtainX fills, so code that sets these public fields
    * has to have acquired the bullet for the counts to balance.
    */
   public static class MovingBulletAction extends EventSpawner {
      public BulletTaskFactory source;
      public PooledTask task;
      public Bullet2 bullet;
      public int step;
      public int spread;
      public int count;

      @Override
      public TimelineEvent createEvent() {
         // Passes count, step, spread in that order, unlike the order the fields are declared in.
         return this.source.spawnSpread(this.bullet, this.task, this.count, this.step, this.spread);
      }

      @Override
      public void reset4() {
         if (this.bullet != null) {
            this.bullet.release();
         }

         super.reset4();
      }
   }

   public static class NullEffectAction extends EventSpawner {
      @Override
      public void reset4() {
         super.reset4();
      }

      @Override
      public TimelineEvent createEvent() {
         BulletTaskFactory.SpawnGroupTask event = ((BulletTaskFactory)null).spawnGroupPool.obtain();
         event.item = null;
         event.position = null;
         event.rotation = null;
         event.parent = null;
         event.layer = 0;
         event.factory = null;
         return event;
      }
   }

   public static class GroupAction extends EventSpawner {
      BulletTaskFactory source;
      Bullet2 bullet;
      Vector2 offset;
      Rotation rotation;
      Bullet2 parent;

      @Override
      public TimelineEvent createEvent() {
         // parent may be null here, as obtainGroup allows.
         return this.source.spawnLinked(this.bullet, this.offset, this.rotation, this.parent);
      }

      @Override
      public void reset4() {
         if (this.bullet != null) {
            this.bullet.release();
         }

         // Released only when set, matching the conditional acquire in obtainGroup.
         if (this.parent != null) {
            this.parent.release();
         }

         super.reset4();
      }
   }

   public static class TransformAction extends EventSpawner {
      BulletTaskFactory source;
      PooledItem item;
      Vector2 offset;
      Rotation rotation;
      Bullet2 bullet;

      @Override
      public TimelineEvent createEvent() {
         BulletTaskFactory source = this.source;
         PooledItem item = this.item;
         Vector2 offset = this.offset;
         Rotation rotation = this.rotation;
         // Builds the SpawnLinkedTask directly from source.spawnSinglePool instead of calling a
         // spawn method: offset becomes its position, parent is always null and factory is the
         // source.
         BulletTaskFactory.SpawnLinkedTask event = source.spawnSinglePool.obtain();
         event.item = item;
         event.position = offset;
         event.rotation = rotation;
         event.parent = null;
         event.factory = source;
         return event;
      }

      /**
       * Nothing to release, since the item is never acquired and bullet is always null.
       */
      @Override
      public void reset4() {
         super.reset4();
      }
   }

   public static class SimpleAction extends EventSpawner {
      BulletTaskFactory source;
      Bullet2 bullet;

      @Override
      public TimelineEvent createEvent() {
         // The bullet held since obtainSimple is handed to spawnBullet; reset4 below gives the
         // hold back.
         return this.source.spawnBullet(this.bullet);
      }

      @Override
      public void reset4() {
         if (this.bullet != null) {
            this.bullet.release();
         }

         super.reset4();
      }
   }

   // The content's names: spawn puts a bullet on its stage's spawner (obtainReference), run at
   // the end of a bullet's own script takes it off again (obtainSimple: the striker, once its
   // pulses have faded out); create, run and createCallback spawn a pooled item's bullets
   // (obtainSingle).
   public EventSpawner spawn(Bullet2 bullet) { return obtainReference(bullet); }

   public EventSpawner run(Bullet2 bullet) { return obtainSimple(bullet); }

   /**
    * Overloads are picked by argument type: a Bullet2 goes to obtainSimple and is held, a
    * PooledItem goes to obtainSingle and is not.
    */
   public EventSpawner run(PooledItem item) { return obtainSingle(item); }

   /**
    * Gives the same kind of action as run(PooledItem) and createCallback; only the name differs.
    */
   public EventSpawner create(PooledItem item) { return obtainSingle(item); }

   public EventSpawner createCallback(PooledItem item) { return obtainSingle(item); }
}
