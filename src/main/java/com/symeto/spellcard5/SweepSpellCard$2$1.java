package com.symeto.spellcard5;

/**
 * Callback for the sequence effect; it queues the sweep loop as a command on the card.
 */
final class SweepSpellCard$2$1 implements Runnable {
   private SweepSpellCard$2 owner;

   SweepSpellCard$2$1(SweepSpellCard$2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.owner.addAction(this.owner.owner.spriteFactory.commands.create(this.owner.loop));
   }
}
