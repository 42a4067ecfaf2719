/*
 * Spawns 45 burst effects at positions taken from the reusable point vector offset by the boss
 * position, waiting 3 frames after each spawn. Even iterations pass 120 and odd iterations pass
 * 150 to point.c. After each spawn, point.f is called with a signed step taken from the owner's
 * flip flag. Every spawn takes the next config from the owner's cyclic list and gives it the
 * current value of point.f().
 */
package com.symeto.stages.bosses.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.effects.SweepEffect;

final class RingFlipStep implements Runnable {
   private RingFlipTask owner;
   private Vector2 point;

   RingFlipStep(RingFlipTask owner) {
      this.owner = owner;
      this.point = new Vector2();
   }

   @Override
   public final void run() {
      // A flip of true gives 1 and false gives -1; this sign is multiplied into the step at the
      // end of the loop.
      int direction = this.owner.flip ? 1 : -1;
      this.point.a(0.0F, 150.0F);
      this.point.d(90.0F);

      for(int i = 0; i < 45; ++i) {
         this.point.c(i % 2 == 0 ? 120.0F : 150.0F);
         float x = this.point.a + this.owner.boss.position.a;
         float y = this.point.b + this.owner.boss.position.b;
         // The owner's shared config and the config drawn from the list both get the same value,
         // but only the drawn one goes to spawnAt.
         this.owner.config.angle = this.point.f();
         // The cast requires the cyclic list to hold SweepEffect.Config objects.
         SweepEffect.Config nextConfig = (SweepEffect.Config)this.owner.points.next();
         nextConfig.angle = this.point.f();
         this.owner.boss.fx.burstEffects.spawnAt(this.owner.boss, this.owner.stage, x, y, 60, this.owner.blastParams, nextConfig, this.owner.params);
         this.owner.boss.waitFrames(3);
         // 360 / 45 is 8, so the argument is 8 or -8.
         this.point.f(direction * 360.0F / 45.0F);
      }

   }
}
