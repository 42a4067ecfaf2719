/*
 * Adds a repeat callback on the boss that runs a new FlipSequenceStep, then toggles flip. The step
 * reads flip when it runs, not when it is created. Its count, blast parameters, config and params
 * come from this object, which is why those fields are package-visible.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams;
import com.symeto.effects.SweepEffect;

final class FlipSequenceTask implements Runnable {
   final BossStage boss;
   final GameStage stage;
   final int count;
   final BlastParams blastParams;
   final SweepEffect.Config config;
   final SweepEffect.Params params;
   /**
    * Starts false and is toggled on each run, so consecutive runs alternate direction.
    */
   boolean flip;

   FlipSequenceTask(BossStage boss, GameStage stage, int count, BlastParams blastParams, SweepEffect.Config config, SweepEffect.Params params) {
      this.boss = boss;
      this.stage = stage;
      this.count = count;
      this.blastParams = blastParams;
      this.config = config;
      this.params = params;
      this.flip = false;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.callbacks.repeat(this.boss, new FlipSequenceStep(this)));
      this.flip = !this.flip;
   }
}
