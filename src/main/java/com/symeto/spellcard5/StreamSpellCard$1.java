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
 * Each init adds increment to accumulator and fires one head shot plus ten trail segments for
 * every whole unit reached.
 */
final class StreamSpellCard$1 extends PooledItem {
   private float accumulator;
   private BooleanState done;
   private float increment;
   private AimedShot.AimedParams bulletStyle;
   private float ringRadius;
   private AimedShot.AimedParams trailStyle;
   private ColorScheme source;
   private StreamSpellCard owner;

   StreamSpellCard$1(StreamSpellCard owner, BooleanState done, float increment, AimedShot.AimedParams bulletStyle, float ringRadius, AimedShot.AimedParams trailStyle, ColorScheme source) {
      super();
      this.owner = owner;
      this.done = done;
      this.increment = increment;
      this.bulletStyle = bulletStyle;
      this.ringRadius = ringRadius;
      this.trailStyle = trailStyle;
      this.source = source;
      this.accumulator = 0.0F;
   }

   @Override
   public final void init() {
      if (!this.done.enabled) {
         // With increment 0.3, calls reach 0.3, 0.6, 0.9, then 1.2, which fires one stream and
         // leaves 0.2.
         this.accumulator += this.increment;

         while(this.accumulator >= 1.0F) {
            // The aim is angleTo plus up to 5 degrees of random jitter each way.
            float aim = this.owner.game.aimer.angleTo(this.owner) + this.owner.game.random.nextRange(-5.0F, 5.0F);
            AimedShot head = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.bulletStyle);
            head.setOrigin(this.owner.origin);
            head.setRotationFromDegrees(aim);
            head.addAction(this.owner.spawnRegistry.spawns.create(head, 15.0F, this.ringRadius, AngleCache.ANGLE_90, 30, Interpolation.a));
            this.bind(head);
            Bullet previous = head;

            // each trail segment follows the one before it and is slower
            for(int segment = 0; segment < 10; ++segment) {
               // The speed must be set before build, because all segments share trailStyle. t runs
               // 0.1 to 1.0 over the ten segments, between the head speed and 4.
               this.trailStyle.speed = Interpolation.e.apply(this.bulletStyle.speed, 4.0F, (float)(segment + 1) / 10.0F);
               AimedShot trail = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.trailStyle);
               trail.setOrigin(head.origin);
               // Each segment follows the shot before it in the chain, starting with the head.
               trail.addAction(this.owner.spawnRegistry.spawns.create(trail, previous, 0.8F));
               // Trail segments do not collide.
               trail.collidable = false;
               trail.startFrame = GameConstants.TRAIL_LAYER;
               // Each segment hangs off its predecessor, making a chain head, segment 0, segment 1
               // and so on.
               previous.addPendingChild(trail);
               this.bind(trail);
               previous = trail;
            }

            this.accumulator -= 1.0F;
         }

         // The end effect is bound on every active call, even one that fired no stream.
         this.bind(this.owner.game.spellLibrary.spells.streams.create(this.owner.game, this.owner.stage, this.owner, this.source.glow, this.owner.game.loader.audio.sounds.STREAM_END));
      }

   }
}
