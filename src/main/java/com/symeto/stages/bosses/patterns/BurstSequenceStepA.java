/*
 * On the owner's boss, adds a ring action and then a burst action built around the given bullet,
 * each with the value 20 and a length of 25 frames. It calls waitFrames(25) after each one, so the
 * burst is queued after the ring's wait.
 */
package com.symeto.stages.bosses.patterns;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.Bullet2;

final class BurstSequenceStepA implements Runnable {
   private BurstSequenceTask owner;
   private Bullet2 bullet;

   BurstSequenceStepA(BurstSequenceTask owner, Bullet2 bullet) {
      this.owner = owner;
      this.bullet = bullet;
   }

   @Override
   public final void run() {
      this.owner.boss.addAction(this.owner.boss.spells.actionFactory.ring(this.owner.boss, 20.0F, this.bullet, 25, Interpolation.d));
      this.owner.boss.waitFrames(25);
      this.owner.boss.addAction(this.owner.boss.spells.actionFactory.burst(this.owner.boss, 20.0F, this.bullet, 25, Interpolation.d));
      this.owner.boss.waitFrames(25);
   }
}
