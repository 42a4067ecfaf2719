package com.symeto.spellcard5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.GameConstants;
import com.symeto.effects.AimedShot;

/**
 * Each init adds increment times count to accumulator and fires one burst with a ten-segment trail
 * per loop.
 */
final class RadialSpellCard$1 extends PooledItem {
   private float accumulator;
   private BooleanState done;
   private float increment;
   private int count;
   private AimedShot.AimedParams burstStyle;
   private AimedShot.AimedParams trailStyle;
   private ColorScheme source;
   private RadialSpellCard owner;

   RadialSpellCard$1(RadialSpellCard owner, BooleanState done, float increment, int count, AimedShot.AimedParams burstStyle, AimedShot.AimedParams trailStyle, ColorScheme source) {
      super();
      this.owner = owner;
      this.done = done;
      this.increment = increment;
      this.count = count;
      this.burstStyle = burstStyle;
      this.trailStyle = trailStyle;
      this.source = source;
      this.accumulator = 0.0F;
   }

   @Override
   public final void init() {
      if (!this.done.enabled) {
         this.accumulator += this.increment * (float)this.count;

         // The test is greater than zero, not one, so any positive remainder fires a burst and
         // leaves accumulator negative. 1.4 fires twice and leaves -0.6; the next call reaches
         // 0.8, fires once and leaves -0.2. The average still matches increment times count.
         while(this.accumulator > 0.0F) {
            AimedShot head = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.burstStyle);
            head.setOrigin(this.owner.origin);
            // Each burst head gets a random direction from 0 to 360 degrees.
            head.setRotationFromDegrees(this.owner.game.random.nextRange(0.0F, 360.0F));
            head.addAction(this.owner.spawnRegistry.spawns.create(head, 15.0F, 8.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
            this.bind(head);
            Bullet previous = head;

            // each trail segment follows the one before it and is slower
            for(int segment = 0; segment < 10; ++segment) {
               // The speed must be set before build, because all segments share trailStyle. t runs
               // 0.1 to 1.0 between the burst speed and 4.
               this.trailStyle.speed = Interpolation.e.apply(this.burstStyle.speed, 4.0F, (float)(segment + 1) / 10.0F);
               AimedShot trail = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.trailStyle);
               trail.setOrigin(head.origin);
               trail.addAction(this.owner.spawnRegistry.spawns.create(trail, previous, 0.8F));
               // Trail segments do not collide, and each hangs off the one before it.
               trail.collidable = false;
               trail.startFrame = GameConstants.TRAIL_LAYER;
               previous.addPendingChild(trail);
               this.bind(trail);
               previous = trail;
            }

            --this.accumulator;
         }

         // The end effect is bound on every active call, even one that fired no burst.
         this.bind(this.owner.game.spellLibrary.spells.streams.create(this.owner.game, this.owner.stage, this.owner, this.source.glow, this.owner.game.loader.audio.sounds.RADIAL_END));
      }

   }
}
