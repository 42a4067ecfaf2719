/*
 * Adds two 20-frame flash actions on the owner's boss, the first in the owner's pattern glow
 * colour and the second in white. Each is followed by waitFrames(20), so the two colours come one
 * after the other.
 */
package com.symeto.stages.bosses.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;

final class BurstSequenceStepB implements Runnable {
   private BurstSequenceTask owner;

   BurstSequenceStepB(BurstSequenceTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.boss.addAction(this.owner.boss.spells.actionFactory.flash(this.owner.boss, this.owner.pattern.glow, 20, Interpolation.d));
      this.owner.boss.waitFrames(20);
      this.owner.boss.addAction(this.owner.boss.spells.actionFactory.flash(this.owner.boss, Colors.white, 20, Interpolation.d));
      this.owner.boss.waitFrames(20);
   }
}
