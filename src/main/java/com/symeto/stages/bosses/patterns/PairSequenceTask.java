/*
 * Schedules a PairSequenceStep through the boss's callbacks. The step reads boss, first and second
 * from this object, so those fields are package-visible and fixed at construction.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.bullet.tasks.PooledTask;

final class PairSequenceTask implements Runnable {
   final BossStage boss;
   final PooledTask first;
   final PooledTask second;

   PairSequenceTask(BossStage boss, PooledTask first, PooledTask second) {
      this.boss = boss;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.callbacks.schedule(this.boss, new PairSequenceStep(this)));
   }
}
