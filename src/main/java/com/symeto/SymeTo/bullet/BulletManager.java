/*
 * Keeps the game's objects filed in several lists and buckets keyed by depth, group and
 * inactivity, and holds each addition or removal until a batch step applies it. queueAdd and
 * queueUpdate only queue objects, and updateBullets later files the additions (sorted by depth)
 * and then unfiles the removals. An object added this way holds two retains: one from the queue
 * and one from its depth bucket. Every release on the removal path, in flushPending and in
 * updateDepth is paired with one of those retains. Removal listeners are kept in two parallel
 * lists and are told of each TransformActor removal before it leaves the lists.
 */
package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.ab;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.layer.BulletLayerBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.GameConstants;

import java.util.Comparator;
import java.util.Iterator;

public final class BulletManager {
   public int nextSerial = 0;
   /**
    * Objects by their depth; each entry in these buckets holds one retain, taken in addToBuckets
    * and given back in removeFromBuckets.
    */
   public final ab<Integer, a_2<Bullet2>> activeBuckets = new ab();
   /**
    * Objects by depth that were marked inactive; membership is mirrored by each object's
    * inactiveListed flag.
    */
   public final ab<Integer, a_2<Bullet2>> inactiveBuckets = new ab();
   /**
    * Objects by their groupId, filled by addToGroup and emptied by removeFromGroup.
    */
   public final ab<Integer, a_2<Bullet2>> groupBuckets = new ab();
   private final a_2<Bullet2> pendingAdds = new a_2();
   public final a_2<Bullet2> allBullets = new a_2();
   public final a_2<Bullet2> spawnQueue = new a_2(false, 5000);
   public final a_2<Bullet2> despawnQueue = new a_2(false, 5000);
   public final a_2<BulletLayerBase> effects = new a_2();
   public final a_2<ManagedEntity> specialBullets = new a_2();
   public final a_2<a_2<ManagedEntity>> bulletLists = new a_2();
   public final a_2<ManagedEntity> typedBullets = new a_2();
   public final a_2<PatternEnemy> lineBullets = new a_2();
   public final a_2<PlayerShip> ringBullets = new a_2();
   /**
    * Queued removals: queueUpdate adds to it and updateBullets drains it.
    */
   private final a_2<Bullet2> updateList = new a_2(false, 5000);
   /**
    * Queued additions despite the name: queueAdd adds to it and updateBullets sorts and files
    * them.
    */
   private final a_2<Bullet2> removeList = new a_2(false, 5000);
   private final IdComparator idComparator = new IdComparator();
   public final DepthComparator depthComparator = new DepthComparator();
   public final a_2<Integer> groupKeys = new a_2();
   public final a_2<BulletManager.RenderGroup> renderGroups;
   public ShaderProgram shader;
   public int drawCount;
   /**
    * Objects held for drawing; each one here carries a retain that removeFromDrawList or
    * clearDeferred gives back.
    */
   public final a_2<Bullet2> deferredBullets;

   public BulletManager() {
      // Six layer keys, kept in this order from background to foreground.
      this.groupKeys.a(Integer.valueOf(GameConstants.LAYER_BACKGROUND));
      this.groupKeys.a(Integer.valueOf(GameConstants.LAYER_ENEMIES));
      this.groupKeys.a(Integer.valueOf(GameConstants.LAYER_BULLETS));
      this.groupKeys.a(Integer.valueOf(GameConstants.LAYER_PLAYER));
      this.groupKeys.a(Integer.valueOf(GameConstants.LAYER_EFFECTS));
      this.groupKeys.a(Integer.valueOf(GameConstants.LAYER_FOREGROUND));
      this.renderGroups = new a_2();
      this.deferredBullets = new a_2(false, 2000);
   }

   // Applies queued additions in depth order, then queued removals.
   public final void updateBullets() {
      // IdComparator orders by depth, so the queued additions with depths 5, 2 and 9 are filed in
      // the order 2, 5, 9.
      this.removeList.sort(this.idComparator);
      int index = 0;

      for(int count = this.removeList.b; index < count; ++index) {
         Bullet2 object = (Bullet2)this.removeList.a(index);
         // onAdded runs before any list sees the object, so list membership can depend on what it
         // sets.
         object.onAdded();
         this.addToLists(object);
         this.addToBuckets(object);
         this.addToGroup(object);
         // An object that is already inactive when added goes straight into its inactive bucket
         // too.
         if (object.isInactive()) {
            this.addToInactive(object);
         }
      }

      // Cleared only after the loop, so every queued addition is filed once.
      this.removeList.f();
      index = 0;

      for(int count = this.updateList.b; index < count; ++index) {
         Bullet2 object = (Bullet2)this.updateList.a(index);
         // Listeners are notified inside removeFromLists before the object is unregistered.
         this.removeFromLists(object);
         this.removeFromBuckets(object);
         this.removeFromGroup(object);
         // Gives back the retain taken by queueAdd; removeFromBuckets has already given back the
         // bucket's.
         object.release();
         this.removeFromDrawList(object);
         if (object.inactiveListed) {
            this.removeFromInactive(object);
         }
      }

      // The removal queue is emptied so the same objects are not released again on the next call.
      this.updateList.f();
   }

   /**
    * Ticks only the entities whose ticking flag is set; the rest stay in the list untouched.
    */
   public final void updateSpecialBullets() {
      int index = 0;

      for(int count = this.specialBullets.b; index < count; ++index) {
         ManagedEntity entity = (ManagedEntity)this.specialBullets.a(index);
         if (entity.ticking) {
            entity.tick();
         }
      }

   }

   public final boolean hasNoLineBullets() {
      return this.lineBullets.b == 0;
   }

   /**
    * Tears everything down: each filed object is marked removed if it isn't yet and released twice
    * (queue and bucket retains), each still-queued addition is marked and released once (its queue
    * retain), and the deferred objects are released. The buckets and the queue themselves are left
    * as they are.
    */
   public final void flushPending() {
      int index = 0;

      int count;
      for(count = this.activeBuckets.b; index < count; ++index) {
         Iterator iterator = ((a_2)this.activeBuckets.c(this.activeBuckets.m.a(index))).j();

         while(iterator.hasNext()) {
            Bullet2 object = (Bullet2)iterator.next();
            if (!object.removed) {
               object.markRemoved();
            }

            object.release();
            object.release();
         }
      }

      index = 0;

      for(count = this.removeList.b; index < count; ++index) {
         Bullet2 object = (Bullet2)this.removeList.a(index);
         if (!object.removed) {
            object.markRemoved();
         }

         object.release();
      }

      this.clearDeferred();
   }

   /**
    * The ManagedEntity test comes first, so an object that is also one of the later types goes
    * only into the ManagedEntity lists; a ManagedEntity whose spawnTick matches neither case is
    * only registered.
    */
   private void addToLists(Bullet2 object) {
      this.register(object);
      if (object instanceof ManagedEntity) {
         ManagedEntity entity = (ManagedEntity)object;
         switch(entity.spawnTick) {
         case PASSIVE:
            this.addTyped(entity);
            break;
         // Lasers go both into specialBullets and into every list in bulletLists, so removeLaser
         // must take them out of all of them.
         case ACTIVE:
            this.addLaser(entity);
         }

      } else if (object instanceof PatternEnemy) {
         this.addPatternEnemy((PatternEnemy)object);
      } else if (object instanceof PlayerShip) {
         this.addPlayerShip((PlayerShip)object);
      } else {
         if (object instanceof BulletLayerBase) {
            this.addEffect((BulletLayerBase)object);
         }

      }
   }

   /**
    * Mirrors addToLists step for step so each list an object entered is left again.
    */
   private void removeFromLists(Bullet2 object) {
      this.notifyRemoval(object);
      this.unregister(object);
      if (object instanceof ManagedEntity) {
         ManagedEntity entity = (ManagedEntity)object;
         switch(entity.spawnTick) {
         case PASSIVE:
            this.removeTyped(entity);
            break;
         case ACTIVE:
            this.removeLaser(entity);
         }

      } else if (object instanceof PatternEnemy) {
         this.removePatternEnemy((PatternEnemy)object);
      } else if (object instanceof PlayerShip) {
         this.removePlayerShip((PlayerShip)object);
      } else {
         if (object instanceof BulletLayerBase) {
            this.removeEffect((BulletLayerBase)object);
         }

      }
   }

   private void addLaser(ManagedEntity bullet) {
      this.specialBullets.a(bullet);
      Iterator iterator = this.bulletLists.j();

      while(iterator.hasNext()) {
         ((a_2)iterator.next()).a(bullet);
      }

   }

   private void removeLaser(ManagedEntity bullet) {
      this.specialBullets.c(bullet, true);
      Iterator iterator = this.bulletLists.j();

      while(iterator.hasNext()) {
         ((a_2)iterator.next()).c(bullet, true);
      }

   }

   private void addTyped(ManagedEntity bullet) {
      this.typedBullets.a(bullet);
   }

   private void removeTyped(ManagedEntity bullet) {
      this.typedBullets.c(bullet, true);
   }

   private void addPatternEnemy(PatternEnemy bullet) {
      this.lineBullets.a(bullet);
   }

   private void removePatternEnemy(PatternEnemy bullet) {
      this.lineBullets.c(bullet, true);
   }

   private void addEffect(BulletLayerBase bullet) {
      this.effects.a(bullet);
   }

   private void removeEffect(BulletLayerBase bullet) {
      this.effects.c(bullet, true);
   }

   private void addPlayerShip(PlayerShip bullet) {
      this.ringBullets.a(bullet);
   }

   private void removePlayerShip(PlayerShip bullet) {
      this.ringBullets.c(bullet, true);
   }

   // Adds the object to the lists its flags select.
   public void register(Bullet2 bullet) {
      boolean debug = GameConstants.DEBUG;
      if (bullet.tracked) {
         this.allBullets.a(bullet);
      }

      if (bullet.despawnable) {
         this.despawnQueue.a(bullet);
      }

      if (bullet.isIdleLongEnough()) {
         this.spawnQueue.a(bullet);
         bullet.spawnQueued = true;
      }

      bullet.registered = true;
   }

   /**
    * Clears spawnQueued and registered so queueSpawn and queueDespawn ignore the object
    * afterwards.
    */
   private void unregister(Bullet2 bullet) {
      boolean debug = GameConstants.DEBUG;
      if (bullet.despawnable) {
         this.despawnQueue.c(bullet, true);
      }

      if (bullet.tracked) {
         this.allBullets.c(bullet, true);
      }

      if (bullet.spawnQueued) {
         this.spawnQueue.c(bullet, true);
         bullet.spawnQueued = false;
      }

      bullet.registered = false;
   }

   /**
    * The two flags stop unregistered objects and duplicates from entering spawnQueue.
    */
   public final void queueSpawn(Bullet2 bullet) {
      if (bullet.registered && !bullet.spawnQueued) {
         this.spawnQueue.a(bullet);
         bullet.spawnQueued = true;
      }

   }

   private void addToBuckets(Bullet2 bullet) {
      // The key is read from the object's current depth; removeFromBuckets must see the same
      // depth, which is why a depth change goes through updateDepth.
      int key = bullet.depth;
      a_2 bucket;
      if (this.activeBuckets.e(key)) {
         bucket = (a_2)this.activeBuckets.c(key);
         bucket.a(bullet);
      } else {
         bucket = new a_2();
         this.activeBuckets.a(key, bucket);
         this.activeBuckets.m.g();
         bucket.a(bullet);
      }

      // This retain is the bucket's own and is balanced by removeFromBuckets or by flushPending's
      // second release.
      bullet.retain();
   }

   private void removeFromBuckets(Bullet2 bullet) {
      int key = bullet.depth;
      a_2 bucket = (a_2)this.activeBuckets.c(key);
      // An object missing from the bucket for its depth raises an Error instead of releasing a
      // retain it never got.
      if (!bucket.c(bullet, true)) {
         throw new Error("Could not find the object to remove");
      } else {
         bullet.release();
      }
   }

   public final void queueDespawn(Bullet2 bullet) {
      // Registered and not yet inactive-listed, so an object is never put in two inactive buckets.
      if (bullet.registered && !bullet.inactiveListed) {
         this.addToInactive(bullet);
      }

   }

   private void addToInactive(Bullet2 bullet) {
      int key = bullet.depth;
      a_2 bucket;
      if (this.inactiveBuckets.e(key)) {
         bucket = (a_2)this.inactiveBuckets.c(key);
         bucket.a(bullet);
      } else {
         bucket = new a_2();
         this.inactiveBuckets.a(key, bucket);
         this.inactiveBuckets.m.g();
         bucket.a(bullet);
      }

      // Set here and cleared in removeFromInactive, so the flag always follows bucket membership.
      bullet.inactiveListed = true;
   }

   private void removeFromInactive(Bullet2 bullet) {
      int key = bullet.depth;
      a_2 bucket = (a_2)this.inactiveBuckets.c(key);
      // Same rule as removeFromBuckets: missing from its depth's inactive bucket raises an Error.
      if (!bucket.c(bullet, true)) {
         throw new Error("Could not find the object to remove");
      } else {
         bullet.inactiveListed = false;
      }
   }

   public final void addToGroup(Bullet2 bullet) {
      int key = bullet.groupId;
      a_2 bucket;
      if (this.groupBuckets.e(key)) {
         bucket = (a_2)this.groupBuckets.c(key);
         bucket.a(bullet);
      } else {
         bucket = new a_2(true, 2000);
         this.groupBuckets.a(key, bucket);
         this.groupBuckets.m.g();
         bucket.a(bullet);
      }
   }

   private void removeFromGroup(Bullet2 bullet) {
      int key = bullet.groupId;
      a_2 bucket = (a_2)this.groupBuckets.c(key);
      // No check on the result: an object missing from its group bucket is passed over quietly.
      bucket.c(bullet, true);
   }

   // Moves the object into the buckets that match its current depth.
   public final void updateDepth(Bullet2 bullet) {
      // Searches every depth bucket, because the object may still sit under its old depth.
      int index = 0;

      for(int count = this.activeBuckets.b; index < count; ++index) {
         a_2 bucket = (a_2)this.activeBuckets.c(this.activeBuckets.m.a(index));
         if (bucket.c(bullet, true)) {
            // The release here and the retain in addToBuckets cancel out, so moving an object
            // leaves its count unchanged.
            bullet.release();
            this.addToBuckets(bullet);
            break;
         }
      }

      // Inactive buckets are searched only for objects flagged as listed there; addToInactive sets
      // the flag again after the move.
      if (bullet.inactiveListed) {
         index = 0;

         for(int count = this.inactiveBuckets.b; index < count; ++index) {
            a_2 bucket = (a_2)this.inactiveBuckets.c(this.inactiveBuckets.m.a(index));
            if (bucket.c(bullet, true)) {
               this.addToInactive(bullet);
               break;
            }
         }
      }

   }

   public final void queueAdd(Bullet2 bullet) {
      // The queue's retain, given back by the release in updateBullets' removal loop or by
      // flushPending.
      bullet.retain();
      this.removeList.a(bullet);
      bullet.fileOnSpawn();
   }

   public final void queueUpdate(Bullet2 bullet) {
      // markRemoved runs on the first call, so a second call for the same object is ignored and it
      // is queued once.
      if (!bullet.removed) {
         bullet.markRemoved();
         this.updateList.a(bullet);
      }

   }

   /**
    * Immediate counterpart of queueAdd plus updateBullets, with the same retains. It runs
    * fileOnSpawn before filling the lists and calls no sort and no onAdded.
    */
   public final void reinsert(Bullet2 bullet) {
      bullet.retain();
      bullet.fileOnSpawn();
      this.addToLists(bullet);
      this.addToGroup(bullet);
      this.addToBuckets(bullet);
      if (bullet.isInactive()) {
         this.addToInactive(bullet);
      }

   }

   private void removeFromDrawList(Bullet2 bullet) {
      // Releases only when the object was really in deferredBullets, matching the retain it got
      // there.
      if (this.deferredBullets.c(bullet, true)) {
         bullet.release();
      }

   }

   public final void clearDeferred() {
      // Each deferred object is released once before the list is emptied.
      Iterator iterator = this.deferredBullets.j();

      while(iterator.hasNext()) {
         ((Bullet2)iterator.next()).release();
      }

      this.deferredBullets.f();
   }

   final class IdComparator implements Comparator {
      private BulletManager outer = BulletManager.this;

      @Override
      public final int compare(Object first, Object second) {
         Bullet2 left = (Bullet2)first;
         Bullet2 right = (Bullet2)second;
         // Ascending by depth: depth 2 against depth 5 gives -3, so 2 goes first.
         return left.depth - right.depth;
      }
   }

   public final class DepthComparator implements Comparator {
      private BulletManager outer = BulletManager.this;

      @Override
      public final int compare(Object first, Object second) {
         Bullet2 left = (Bullet2)first;
         Bullet2 right = (Bullet2)second;
         // The sort key is spawnDelay plus worldPosition.b minus getSortOffset().
         float leftKey = left.spawnDelay + left.worldPosition.b - left.getSortOffset();
         float difference = right.spawnDelay + right.worldPosition.b - right.getSortOffset() - leftKey;
         // Larger keys go first: left key 10 and right key 20 give 10, so compare returns 1 and
         // left sorts after right.
         return difference == 0.0F ? 0 : (difference > 0.0F ? 1 : -1);
      }
   }

   /**
    * Built through one of two constructors: the first sets keys and shader and leaves layer at 0
    * and texture null; the second sets layer and texture and leaves keys and shader null.
    */
   public static final class RenderGroup {
      public a_2<Integer> keys;
      public ShaderProgram shader;
      public int count;
      public Color color;

      public RenderGroup(a_2<Integer> keys, ShaderProgram shader, int count, Color color) {
         this.keys = keys;
         this.shader = shader;
         this.count = count;
         this.color = color;
      }
      /** The region the group is marked with (the time freezer's aura), or null. */
      public com.badlogic.gdx.graphics.g2d.o texture;

      /** The one layer a region-marked group is for. */
      public int layer;

      /**
       * A group of one layer marked with a region rather than a shader: with no keys it changes no
       * layer's shader; the layer, region, count and colour are kept for its owner.
       */
      public RenderGroup(int layer, com.badlogic.gdx.graphics.g2d.o texture, int count, Color color) {
         this.layer = layer;
         this.texture = texture;
         this.count = count;
         this.color = color;
      }
   }

   /** Types of ManagedEntity (spawnTick) that addToLists files: enemy shots and the player's. */
   private static final int PASSIVE = com.symeto.SymeTo.types.BulletKind.BASIC;
   private static final int ACTIVE = com.symeto.SymeTo.types.BulletKind.PLAYER_SHOT;

   /** The pattern enemies' list under the name the actions read it by. */
   public final a_2<PatternEnemy> patterns = this.lineBullets;

   /** Bullet2's name for updateDepth: re-files an object whose depth changed. */
   public final void reclassify(Bullet2 bullet) {
      this.updateDepth(bullet);
   }

   /** The content's name for queueAdd. */
   public final void add(Bullet2 bullet) {
      this.queueAdd(bullet);
   }

   /** The manager under the name the shaded bullets read its render groups through. */
   public final BulletManager bullets = this;

   public final java.util.Iterator<BulletManager.RenderGroup> groupIterator() {
      // Iterates the live renderGroups list, so groups added later are seen by new iterators.
      return this.renderGroups.iterator();
   }

   /** Removal listeners and the objects that added them; a listener is dropped with its owner. */
   private final a_2<com.symeto.SymeTo.event.RemovalListener> removalListeners = new a_2();
   /**
    * Index i here is the owner of listener i in removalListeners, so both lists are always changed
    * together.
    */
   private final a_2<Bullet2> removalOwners = new a_2();

   public final void addRemovalListener(com.symeto.SymeTo.event.RemovalListener listener, Bullet2 owner) {
      this.removalListeners.a(listener);
      this.removalOwners.a(owner);
   }

   /** The owner's own listeners go first; the others are told when an actor leaves the stage. */
   private void notifyRemoval(Bullet2 object) {
      // Walks backwards so removing entry i does not shift the entries still to be checked.
      for (int i = this.removalOwners.b - 1; i >= 0; --i) {
         if (this.removalOwners.a(i) == object) {
            this.removalOwners.b(i);
            this.removalListeners.b(i);
         }
      }
      // By this point the owner's listeners have been dropped, so an owner is never told of its
      // own removal.
      if (object instanceof TransformActor) {
         for (int i = 0; i < this.removalListeners.b; ++i) {
            this.removalListeners.a(i).onRemoved((TransformActor) object);
         }
      }
   }
}
