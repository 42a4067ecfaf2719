package com.symeto.spellcard5;

import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Start action for the sweep card, repeated by its delayed step.
 */
final class SweepSpellCard$2 implements Runnable {
   final PooledItem loop;
   final SweepSpellCard owner;

   SweepSpellCard$2(SweepSpellCard owner, PooledItem loop) {
      this.owner = owner;
      this.loop = loop;
   }

   @Override
   public final void run() {
      // The sequence is created at 270 degrees, and its callback queues the sweep. The card then
      // waits 30 frames.
      this.owner.effectFactory.sequences.create(this.owner, true, 1, AngleCache.ANGLE_270, false, new SweepSpellCard$2$1(this));
      this.owner.waitFrames(30);
   }
}
