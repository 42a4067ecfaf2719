package com.symeto.spellcard5;

/**
 * Queues the stream loop as a command, then waits one frame.
 */
final class StreamSpellCard$2$1 implements Runnable {
   private StreamSpellCard$2 owner;

   StreamSpellCard$2$1(StreamSpellCard$2 owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      this.owner.owner.addAction(this.owner.owner.spriteFactory.commands.create(this.owner.loop));
      this.owner.owner.waitFrames(1);
   }
}
