/*
 * Adds an effect-factory start action for item to the boss and then waits delay frames after it.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ItemDelayTask implements Runnable {
   private BossStage boss;
   private PooledItem item;
   private int delay;

   ItemDelayTask(BossStage boss, PooledItem item, int delay) {
      this.boss = boss;
      this.item = item;
      this.delay = delay;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.effectFactory.start(this.item));
      this.boss.waitFrames(this.delay);
   }
}
