package com.symeto.spellcard5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.effects.AimedShot;

/**
 * Each init fires one sweep of ringCount rings, each ring 200 shots spaced 1.8 degrees, so a ring
 * covers exactly 360 degrees.
 */
final class SweepSpellCard$1 extends PooledItem {
   private float angle;
   private int baseRadius;
   private BooleanState done;
   private CyclicList angles;
   private int ringCount;
   private AimedShot.AimedParams bulletStyle;
   private ColorScheme source;
   private ColorScheme target;
   private SweepSpellCard owner;

   SweepSpellCard$1(SweepSpellCard owner, BooleanState done, CyclicList angles, int ringCount, AimedShot.AimedParams bulletStyle, ColorScheme source, ColorScheme target) {
      super();
      this.owner = owner;
      this.done = done;
      this.angles = angles;
      this.ringCount = ringCount;
      this.bulletStyle = bulletStyle;
      this.source = source;
      this.target = target;
      // Starts at 0 so the first start angle, between 250 and 290, is never rejected by the 10
      // degree check.
      this.angle = 0.0F;
      this.baseRadius = owner.stage.pick(4, 5, 5, 5, 7).intValue();
   }

   @Override
   public final void init() {
      // Once done is set, a call fires nothing and leaves angle unchanged.
      if (!this.done.enabled) {
         float start;
         // avoid starting too close to the previous sweep
         for(start = (Float)this.angles.next(); Math.abs(this.angle - start) < 10.0F; start = this.owner.game.random.nextRange(250.0F, 290.0F)) {
         }

         this.angle = start;
         float ringAngle = start;

         for(int ring = 0; ring < this.ringCount; ++ring) {
            float shotAngle = ringAngle;

            for(int shot = 0; shot < 200; ++shot) {
               // the two shots at each end of a ring run an extra effect sequence
               boolean edge = shot == 0;
               if (shot < 2) {
                  edge = true;
               }

               if (shot >= 198) {
                  edge = true;
               }

               AimedShot bullet = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.bulletStyle);
               bullet.setOrigin(this.owner.origin);
               bullet.setRotationFromDegrees(shotAngle);
               // Every shot gets two spawn actions, of 200 and 100 frames.
               bullet.addAction(this.owner.spawnRegistry.spawns.create(bullet, 0.0F, 3.0F, AngleCache.ANGLE_90, 200, Interpolation.a));
               // The second value drops by 0.5 per ring: with baseRadius 5, rings 0, 1 and 2 get
               // 5.0, 4.5 and 4.0.
               bullet.addAction(this.owner.spawnRegistry.spawns.create(bullet, (float)this.baseRadius - (float)ring * 0.5F, 2.0F, AngleCache.ANGLE_90, 100, Interpolation.a));
               if (edge) {
                  // Edge shots wait 30 frames, tween to the source glow over 30, wait 30 more,
                  // then flash and fade out over 20 before a final command.
                  bullet.beginSequence();
                  bullet.waitFrames(30);
                  bullet.addAction(this.owner.spriteFactory.tweens.create(bullet, this.source.glow, 30, Interpolation.d));
                  bullet.waitFrames(30);
                  bullet.addAction(this.owner.spriteFactory.flash.create(bullet, false));
                  bullet.addAction(this.owner.spriteFactory.tweens.create(bullet, 0.0F, 0.0F, 20, Interpolation.f));
                  bullet.addAction(this.owner.spriteFactory.tweens.createVariant(bullet, 0.0F, 20, Interpolation.f));
                  bullet.addAction(this.owner.spriteFactory.fades.create(bullet, 0.0F, 20, Interpolation.f));
                  bullet.waitFrames(20);
                  bullet.addAction(this.owner.spriteFactory.commands.create(bullet));
                  bullet.endSequence();
               }

               // Every shot is bound to this item, including shots after the first ring.
               this.bind(bullet);
               shotAngle += 1.8F;
            }

            // The next ring starts where this one ended, 360 degrees further on, so all rings
            // share one direction.
            ringAngle = shotAngle;
         }

         // One end effect is bound per sweep, after all rings are fired.
         this.bind(this.owner.game.spellLibrary.spells.sweeps.create(this.owner.game, this.owner.stage, this.owner, this.target.glow, this.owner.game.loader.audio.sounds.SWEEP_END_FRAMES));
      }

   }
}
