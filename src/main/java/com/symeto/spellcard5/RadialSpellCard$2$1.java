package com.symeto.spellcard5;

/**
 * Queues the burst loop as a command, then waits one frame.
 */
final class RadialSpellCard$2$1 implements Runnable {
   private RadialSpellCard$2 owner;

   RadialSpellCard$2$1(RadialSpellCard$2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.owner.addAction(this.owner.owner.spriteFactory.commands.create(this.owner.loop));
      this.owner.owner.waitFrames(1);
   }
}
