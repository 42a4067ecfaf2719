/*
 * Adds an effect-factory start action for the stored item to the boss; unlike ItemDelayTask, it
 * adds no wait after it.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ItemRemover implements Runnable {
   private BossStage boss;
   private PooledItem item;

   ItemRemover(BossStage boss, PooledItem item) {
      this.boss = boss;
      this.item = item;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.effectFactory.start(this.item));
   }
}
