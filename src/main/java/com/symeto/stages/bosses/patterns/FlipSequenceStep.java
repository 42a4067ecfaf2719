/*
 * Spawns count burst effects at points spread along a line between two stage grid points, with a
 * 5-frame wait after each. The owner's flip flag sets the end the line starts from. The target
 * vector is reused as the output of every interpolate call, so each spawnAt reads its coordinates
 * before the next interpolation overwrites them.
 */
package com.symeto.stages.bosses.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.Utils.GameUtils;

final class FlipSequenceStep implements Runnable {
   private FlipSequenceTask owner;
   private Vector2 target;

   FlipSequenceStep(FlipSequenceTask owner) {
      this.owner = owner;
      this.target = new Vector2();
   }

   @Override
   public final void run() {
      // With flip true the direction is 1 and the line runs from grid point (50, 50) to (-50, 50);
      // with flip false it runs the other way.
      int direction = this.owner.flip ? 1 : -1;
      Vector2 from = this.owner.stage.grid.pointAt(direction * 50, 50);
      Vector2 to = this.owner.stage.grid.pointAt(direction * -50, 50);

      for(int i = 0; i < this.owner.count; ++i) {
         // Gets count and the index i, and writes the result into target.
         GameUtils.interpolate(this.owner.count, i, from, to, Interpolation.a, this.target);
         this.owner.boss.fx.burstEffects.spawnAt(this.owner.boss, this.owner.stage, this.target.a, this.target.b, 60, this.owner.blastParams, this.owner.config, this.owner.params);
         this.owner.boss.waitFrames(5);
      }

   }
}
