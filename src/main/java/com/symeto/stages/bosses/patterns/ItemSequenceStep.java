/*
 * Adds a start action for the owner's item to the boss, followed by a 3-frame wait;
 * ItemSequenceTask schedules it.
 */
package com.symeto.stages.bosses.patterns;

final class ItemSequenceStep implements Runnable {
   private ItemSequenceTask owner;

   ItemSequenceStep(ItemSequenceTask owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.boss.addAction(this.owner.boss.spells.effectFactory.start(this.owner.item));
      this.owner.boss.waitFrames(3);
   }
}
