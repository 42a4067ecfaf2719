package com.symeto.spellcard5;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Start action for the stream card, run once; its delayed step repeats.
 */
final class StreamSpellCard$2 implements Runnable {
   final PooledItem loop;
   final StreamSpellCard owner;

   StreamSpellCard$2(StreamSpellCard owner, PooledItem loop) {
      this.owner = owner;
      this.loop = loop;
   }

   @Override
   public final void run() {
      // A tween for the card comes before the delayed callback that queues the stream loop.
      this.owner.addAction(this.owner.spriteFactory.tweens.createFor(this.owner));
      this.owner.addAction(this.owner.spriteFactory.callbacks.delayedAction(this.owner, new StreamSpellCard$2$1(this)));
   }
}
