/*
 * Attaches the task's first and then its second PooledTask to the boss through
 * effectFactory.attach, then waits 2 frames, so both are added before the wait.
 */
package com.symeto.stages.bosses.patterns;

final class PairSequenceStep implements Runnable {
   private PairSequenceTask task;

   PairSequenceStep(PairSequenceTask task) {
      this.task = task;
   }

   @Override
   public final void run() {
      this.task.boss.addAction(this.task.boss.spells.effectFactory.attach(this.task.boss, this.task.first));
      this.task.boss.addAction(this.task.boss.spells.effectFactory.attach(this.task.boss, this.task.second));
      this.task.boss.waitFrames(2);
   }
}
