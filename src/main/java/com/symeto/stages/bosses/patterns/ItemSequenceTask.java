/*
 * Schedules an ItemSequenceStep through the boss's callbacks. The step reads boss and item back
 * from this object, which is why those fields are package-visible.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ItemSequenceTask implements Runnable {
   final BossStage boss;
   final PooledItem item;

   ItemSequenceTask(BossStage boss, PooledItem item) {
      this.boss = boss;
      this.item = item;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.callbacks.schedule(this.boss, new ItemSequenceStep(this)));
   }
}
