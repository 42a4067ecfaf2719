package com.symeto.SymeTo.bullet;

import com.badlogic.gdx.utils.ad;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.enemy.attack.PlayerShip;
import com.symeto.SymeTo.sound.ObjectPool;
import com.symeto.SymeTo.sound.Poolable;

public interface Callbacks {
   /**
    * Pooled callback: reset hands it back to its owner pool, and one without an owner is left
    * alone. Subclasses hook onReset, since reset is final.
    */
   public abstract static class DualArgCallback implements ad.a_2, Poolable {
      public ObjectPool owner;

      public void onEvent(PatternEnemy enemy, ManagedEntity entity) {
         onHit(enemy, entity);
         onEvent((com.symeto.SymeTo.enemy.attack.EnemyBase) enemy, (com.symeto.SymeTo.bullet.hit.HitInfo) entity);
      }

      /** The same hit, for the callbacks that take the enemy and the hitting entity more generally. */
      public void onEvent(com.symeto.SymeTo.enemy.attack.EnemyBase enemy, com.symeto.SymeTo.bullet.hit.HitInfo item) {
      }

      /** The hit callbacks override the hook under this name instead. */
      public void onHit(PatternEnemy enemy, ManagedEntity entity) {
      }

      @Override
      public void onReset() {
      }

      // The pool resets this object through Poolable, named t_ in the renamed library: the
      // subclass's hook, since reset hands it back to the pool again.
      public void t_() {
          onReset();
      }

      @Override
      public final void reset() {
         if (this.owner != null) {
            this.owner.release(this);
         }

      }
   }

   /**
    * Follows the same pooling rule as DualArgCallback.
    */
   public abstract static class SingleArgCallback implements ad.a_2, Poolable, StageObject.CollisionEntry {
      public ObjectPool owner;

      public abstract void onEvent(PlayerShip ship);

      @Override
      public void onReset() {
      }

      // The pool resets this object through Poolable, named t_ in the renamed library: the
      // subclass's hook, since reset hands it back to the pool again.
      public void t_() {
          onReset();
      }

      @Override
      public final void reset() {
         if (this.owner != null) {
            this.owner.release(this);
         }

      }
   }
}
