/*
 * Adds a repeat callback on the boss that runs a new RingFlipStep, then toggles flip. The step
 * reads flip, as well as config, points, stage, blastParams and params, through this object when
 * it runs, which is why those fields are package-visible.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects.BlastParams;
import com.symeto.effects.SweepEffect;

final class RingFlipTask implements Runnable {
   final BossStage boss;
   final SweepEffect.Config config;
   final CyclicList points;
   final GameStage stage;
   final BlastParams blastParams;
   final SweepEffect.Params params;
   /**
    * Starts false and is toggled on each run, so the sign the step uses alternates from run to
    * run.
    */
   boolean flip;

   RingFlipTask(BossStage boss, SweepEffect.Config config, CyclicList points, GameStage stage, BlastParams blastParams, SweepEffect.Params params) {
      this.boss = boss;
      this.config = config;
      this.points = points;
      this.stage = stage;
      this.blastParams = blastParams;
      this.params = params;
      this.flip = false;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spells.callbacks.repeat(this.boss, new RingFlipStep(this)));
      this.flip = !this.flip;
   }
}
