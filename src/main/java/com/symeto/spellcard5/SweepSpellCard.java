/*
 * Sets up a sweep spell card that fires full circles of bullets from a cycling start angle.
 * castSweep configures a larger hitbox, speed scale, start and turn angles and glow, then builds a
 * four-entry angle list around 270 degrees. It queues a delayed start action, a 500-frame wait and
 * a whileNot condition on a shared stop flag. SweepSpellCard$2 passes the effect factory a step,
 * SweepSpellCard$2$1, that queues the sweep item SweepSpellCard$1, then waits 30 frames. Each
 * sweep-item init fires several 200-shot rings from a start angle at least 10 degrees from the
 * previous one.
 */
package com.symeto.spellcard5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class SweepSpellCard extends PatternEnemy {
   private int spellId;

   SweepSpellCard(GameScreen screen, GameStage gameStage) {
      super(screen, gameStage);
   }

   /**
    * primary colours the card's glow, the bullets and the end effect; secondary is only the colour
    * that each ring's end shots tween to, because SweepSpellCard$1 receives secondary as source
    * and primary as target.
    */
   public final void castSweep(ColorScheme primary, ColorScheme secondary) {
      this.endLoopRepeat(SpawnTables.SWEEP_SPELL_ID);
      Circle hitbox = this.game.geometry.circleFactory.create(this);
      hitbox.radius = 25.0F;
      this.pattern = hitbox;
      this.clearPattern();
      this.endLoopRepeat(this.spawner.tables.spellTable.SWEEP_SPAWN_ID);
      this.setSpeedScale(3.8999999F);
      this.size = 20.0F;
      this.startAngle = 70.0F;
      this.turnAngle = 70.0F;
      this.layer = this.spellId = GameConstants.SWEEP_LAYER;
      this.showBody();
      this.spellActive = true;
      this.fireSpreadMedium();
      this.setGlowColor(primary.glow);
      this.setTint(Colors.white, Interpolation.f);
      this.beginPattern();
      BooleanState stopped = new BooleanState(false);
      // Rings per init, from 2 to 5; each ring is a full circle of 200 shots, so 5 rings bind 1000
      // bullets, 20 of them running the edge sequence.
      int ringCount = this.stage.pick(2, 3, 3, 3, 5).intValue();
      AimedShot.AimedParams bulletStyle = new AimedShot.AimedParams();
      bulletStyle.speed = 12.0F;
      bulletStyle.color = primary.glow;
      bulletStyle.layer = GameConstants.SWEEP_SHOT_LAYER;
      // Offset of the side entries from 270; with spread 10 the list is 260, 270, 280, 270.
      float spread = this.stage.pick(7, 10, 15, 20, 20).floatValue();
      // start angles cycle left, center, right, center
      CyclicList angles = new CyclicList();
      angles.add(270.0F - spread);
      angles.add(270.0F);
      angles.add(270.0F + spread);
      angles.add(270.0F);
      SweepSpellCard$1 sweep = new SweepSpellCard$1(this, stopped, angles, ringCount, bulletStyle, secondary, primary);
      SweepSpellCard$2 start = new SweepSpellCard$2(this, sweep);
      this.setBaseAngle(270.0F);
      this.beginSequence();
      this.disposeCurrentScreen();
      // The start action repeats (a cast, then 30 frames), as the other cards' delayed steps do;
      // the card waits 500 frames before its stop condition.
      this.addAction(this.spriteFactory.timing.delayedAction(this, start));
      this.waitFrames(500);
      this.addAction(this.spriteFactory.conditions.whileNot(stopped));
      this.runOnReset();
      this.endSequence();
      this.finishSetup();
      this.fadeGlow(primary.glow, 200.0F);
      this.fadeGlow(primary.glow, 300.0F);
      this.endLoopRepeat(this.spawner.counters.END_ID);
      this.setBonusPoints(this.stage.spellBonus);
      // Death handling matches the other two cards: stage state, unsuspend, sound, then score and
      // removal events on the stage.
      this.setDeathCallback(new EnemyBase.Callback() {
         @Override
         public final void onEvent(EnemyBase enemy) {
            SweepSpellCard.this.stage.state = 2;
            SweepSpellCard.this.setSuspended(false);
            SweepSpellCard.this.game.loader.audio.sounds.cache.play(SweepSpellCard.this.stage.drawCharacterInfo);
            SweepSpellCard.this.stage.addEvent(SweepSpellCard.this.spawnRegistry.scoreEffects.create(SweepSpellCard.this.stage, 10.0F, 10));
            SweepSpellCard.this.stage.addEvent(SweepSpellCard.this.spawnRegistry.removal.create(SweepSpellCard.this));
         }
      });
   }

   /**
    * angle holds the last start angle, 0 before the first init; baseRadius is picked from the
    * stage once at construction, not per init.
    */
   static final class SweepSpellCard$1 extends PooledItem {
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
         this.angle = 0.0F;
         this.baseRadius = owner.stage.pick(4, 5, 5, 5, 7).intValue();
      }

      @Override
      public final void init() {
         if (!this.done.enabled) {
            // The next list entry is taken, then replaced by random draws from 250 to 290 until it
            // is at least 10 degrees from the previous start; the list advances once per init
            // however many draws follow. With spread 7 the list is 263, 270, 277, 270: the first
            // init uses 263, and the second's 270 is only 7 away, so it is redrawn.
            float start;
            // avoid starting too close to the previous sweep
            for(start = (Float)this.angles.next(); Math.abs(this.angle - start) < 10.0F; start = this.owner.game.random.nextRange(250.0F, 290.0F)) {
            }

            // angle is updated before firing so that the next init compares against this sweep's
            // start.
            this.angle = start;
            float ringAngle = start;

            // ringAngle advances by 200 * 1.8 = 360 degrees per ring, so every ring begins at the
            // same heading as the first, apart from float rounding.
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
                  // Every shot gets two spawn actions: one with 0 and 3 over 200, and one whose
                  // first value falls by 0.5 per ring; for example, baseRadius 5 with three rings
                  // gives 5, 4.5 and 4.
                  bullet.addAction(this.owner.spawnRegistry.spawns.create(bullet, 0.0F, 3.0F, AngleCache.ANGLE_90, 200, Interpolation.a));
                  bullet.addAction(this.owner.spawnRegistry.spawns.create(bullet, (float)this.baseRadius - (float)ring * 0.5F, 2.0F, AngleCache.ANGLE_90, 100, Interpolation.a));
                  if (edge) {
                     // Edge sequence: wait 30, tween to the source (secondary) glow over 30, wait
                     // 30, flash, run two 20-frame tweens and a 20-frame fade toward 0, wait 20,
                     // then queue a command on the bullet.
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

                  this.bind(bullet);
                  // 1.8 degrees times 200 shots covers exactly one turn per ring.
                  shotAngle += 1.8F;
               }

               ringAngle = shotAngle;
            }

            // One sweep effect per init, in the target (primary) glow with the SWEEP_END_FRAMES
            // sound, bound after all rings are fired.
            this.bind(this.owner.game.spellLibrary.spells.sweeps.create(this.owner.game, this.owner.stage, this.owner, this.target.glow, this.owner.game.loader.audio.sounds.SWEEP_END_FRAMES));
         }

      }
   }

   /**
    * Start action for the sweep card, repeated by its delayed step.
    */
   static final class SweepSpellCard$2 implements Runnable {
      final PooledItem loop;
      final SweepSpellCard owner;

      /**
       * Holds the card and one sweep item, so the item's last angle and its position in the angle
       * list persist across queued runs.
       */
      SweepSpellCard$2(SweepSpellCard owner, PooledItem loop) {
         this.owner = owner;
         this.loop = loop;
      }

      @Override
      public final void run() {
         // The effect factory receives the card, fixed flags, ANGLE_270 and the step that queues
         // the sweep item; the card then waits 30 frames.
         this.owner.effectFactory.sequences.create(this.owner, true, 1, AngleCache.ANGLE_270, false, new SweepSpellCard$2$1(this));
         this.owner.waitFrames(30);
      }
   }

   static final class SweepSpellCard$2$1 implements Runnable {
      private SweepSpellCard$2 owner;

      SweepSpellCard$2$1(SweepSpellCard$2 owner) {
         this.owner = owner;
      }

      @Override
      public final void run() {
         // Queues the sweep item as a command on the card.
         this.owner.owner.addAction(this.owner.owner.spriteFactory.commands.create(this.owner.loop));
      }
   }
}
