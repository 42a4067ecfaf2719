/*
 * Adds to the boss an approach motion toward the stage's sprite, with values 50 and 100 over 200
 * frames. It wraps this with withCondition using the owner's flag and the same 200-frame length,
 * so the move is tied to that BooleanState.
 */
package com.symeto.stages.bosses.patterns;

import com.badlogic.gdx.math.Interpolation;

final class FlagSequenceStep implements Runnable {
   private FlagSequenceTask owner;

   FlagSequenceStep(FlagSequenceTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.boss.addAction(this.owner.boss.shapes.motions.withCondition(this.owner.boss.shapes.motions.approach(this.owner.boss, this.owner.stage.spriteSet.sprite, 50.0F, 100.0F, 200, Interpolation.d), this.owner.flag, 200));
   }
}
