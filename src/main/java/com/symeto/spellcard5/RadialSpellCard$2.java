package com.symeto.spellcard5;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

/**
 * Start action for the radial card, run once; its delayed step repeats.
 */
final class RadialSpellCard$2 implements Runnable {
   final RadialSpellCard owner;
   final PooledItem loop;

   RadialSpellCard$2(RadialSpellCard owner, PooledItem loop) {
      this.owner = owner;
      this.loop = loop;
   }

   @Override
   public final void run() {
      // A tween for the card comes before the delayed callback that queues the burst loop.
      this.owner.addAction(this.owner.spriteFactory.tweens.createFor(this.owner));
      this.owner.addAction(this.owner.spriteFactory.callbacks.delayedAction(this.owner, new RadialSpellCard$2$1(this)));
   }
}
