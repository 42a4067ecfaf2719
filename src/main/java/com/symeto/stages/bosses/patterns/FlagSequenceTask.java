/*
 * Hands a FlagSequenceStep bound to this task to the bullet factory's defer, then waits 150
 * frames. The step reads boss, stage and flag back through this object, which is why those fields
 * are package-visible.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.Utils.BooleanState;

final class FlagSequenceTask implements Runnable {
   final BossStage boss;
   final GameStage stage;
   final BooleanState flag;

   FlagSequenceTask(BossStage boss, GameStage stage, BooleanState flag) {
      this.boss = boss;
      this.stage = stage;
      this.flag = flag;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.bulletFactory.defer(new FlagSequenceStep(this)));
      this.boss.waitFrames(150);
   }
}
