/*
 * Sets up a radial spell card on a pattern enemy. castRadial configures the body, hitbox and glow
 * and builds the shot styles. It then queues a repeated start action, plus a repeated ring action
 * on HARD or above, followed by a 400-frame wait and a whileNot condition on a shared stop flag.
 * The start runnable RadialSpellCard$2 adds a tween and a delayed step, RadialSpellCard$2$1, that
 * queues the burst item RadialSpellCard$1 as a command and waits one frame. Each init of the burst
 * item fires heads in random directions, each trailed by ten slower, non-collidable segments.
 */
package com.symeto.spellcard5;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.SymeTo.bullet.Bullet;

final class RadialSpellCard extends PatternEnemy {
   private int spellId;

   RadialSpellCard(GameScreen screen, GameStage gameStage) {
      super(screen, gameStage);
   }

   /**
    * density scales how many heads each burst-item init fires: it is multiplied by the
    * stage-picked rate and fed into RadialSpellCard$1's accumulator, so with density 0 nothing is
    * added, no head fires and only the end effect is bound.
    */
   public final void castRadial(final ColorScheme scheme, int density) {
      this.endLoopRepeat(SpawnTables.RADIAL_SPELL_ID);
      Circle hitbox = this.game.geometry.circleFactory.create(this);
      hitbox.radius = 15.0F;
      this.pattern = hitbox;
      this.clearPattern();
      this.endLoopRepeat(this.spawner.tables.spellTable.RADIAL_SPAWN_ID);
      this.setSpeedScale(3.4499998F);
      this.size = 20.0F;
      this.layer = this.spellId = GameConstants.SWEEP_LAYER;
      this.showBody();
      this.spellActive = true;
      this.fireSpreadLarge();
      this.setGlowColor(scheme.glow);
      this.setTint(Colors.white, Interpolation.f);
      this.beginPattern();
      // The stop flag is shared: the burst item skips all firing while done.enabled is true, and
      // the whileNot condition queued below reads the same object.
      BooleanState stopped = new BooleanState(false);
      AimedShot.AimedParams burstStyle = new AimedShot.AimedParams();
      burstStyle.speed = 12.0F;
      burstStyle.color = scheme.glow;
      burstStyle.layer = GameConstants.STREAM_LAYER;
      // trailStyle is a separate params object because RadialSpellCard$1 rewrites its speed for
      // every trail segment, while burstStyle.speed stays at 12 and is the start value of that
      // blend.
      AimedShot.AimedParams trailStyle = new AimedShot.AimedParams();
      trailStyle.speed = 12.0F;
      trailStyle.color = scheme.glow;
      trailStyle.layer = GameConstants.STREAM_LAYER;
      // One of five stage-chosen rates; with density 3, a rate of 0.7 adds 2.1 to the burst
      // accumulator per init.
      float rate = this.stage.pick(0.3F, 0.7F, 1.0F, 1.0F, 1.8F).floatValue();
      RadialSpellCard$1 bursts = new RadialSpellCard$1(this, stopped, rate, density, burstStyle, trailStyle, scheme);
      RadialSpellCard$2 start = new RadialSpellCard$2(this, bursts);
      final AimedShot.AimedParams ringStyle = new AimedShot.AimedParams();
      ringStyle.speed = 30.0F;
      ringStyle.color = Color.a;
      ringStyle.layer = GameConstants.STREAM_LAYER;
      // Shots per ring, 30 or 40; the spacing is 360/ringCount, so 12 degrees for 30 shots and 9
      // degrees for 40.
      final int ringCount = this.stage.pick(30, 30, 30, 30, 40).intValue();
      // Stage-chosen int (4, 5 or 10) widened to float; it is the third argument of every ring
      // shot's spawn action, the slot where the burst heads use 8.
      final float ringSpeed = this.stage.pick(4, 4, 4, 5, 10).intValue();
      // evenly spaced ring of shots from a random starting angle
      final PooledItem ring = new PooledItem() {
         @Override
         public final void init() {
            // A fresh random start angle from 0 to 360 on each ring init, so consecutive rings are
            // rotated against each other while keeping even spacing.
            float angle = RadialSpellCard.this.game.random.nextRange(0.0F, 360.0F);
            RadialSpellCard.this.startRing();

            for(int i = 0; i < ringCount; ++i) {
               AimedShot shot = RadialSpellCard.this.game.bulletFactory.create(RadialSpellCard.this.game, RadialSpellCard.this.stage).build(ringStyle);
               shot.setOrigin(RadialSpellCard.this.origin);
               shot.setRotationFromDegrees(angle);
               shot.addAction(RadialSpellCard.this.spawnRegistry.spawns.create(shot, 10.0F, ringSpeed, AngleCache.ANGLE_90, 60, Interpolation.a));
               this.bind(shot);
               // A stream effect with the STREAM_END sound is bound once per shot, so a 30-shot
               // ring binds 30 of these effects alongside its shots.
               this.bind(RadialSpellCard.this.game.spellLibrary.spells.streams.create(RadialSpellCard.this.game, RadialSpellCard.this.stage, RadialSpellCard.this, scheme.glow, RadialSpellCard.this.game.loader.audio.sounds.STREAM_END));
               angle += 360.0F / (float)ringCount;
            }

         }
      };
      Runnable ringStart = new Runnable() {
         @Override
         public final void run() {
            // The ring runnable waits 120 frames before it queues the ring item as a command.
            RadialSpellCard.this.waitFrames(120);
            RadialSpellCard.this.addAction(RadialSpellCard.this.spriteFactory.commands.create(ring));
         }
      };
      this.setBaseAngle(270.0F);
      this.beginSequence();
      this.disposeCurrentScreen();
      this.addAction(this.spriteFactory.timing.repeatedAction(this, start));
      // The ring attack is added only at HARD or above; below that, only the burst start action
      // repeats.
      if (this.stage.isAtLeast(GameStage.Difficulty.HARD)) {
         this.addAction(this.spriteFactory.timing.repeatedAction(this, ringStart));
      }

      // The 400-frame wait is queued after both repeated actions and before the whileNot condition
      // on the shared stopped flag.
      this.waitFrames(400);
      this.addAction(this.spriteFactory.conditions.whileNot(stopped));
      this.runOnReset();
      this.endSequence();
      this.finishSetup();
      this.fadeGlow(scheme.glow, 200.0F);
      this.fadeGlow(scheme.glow, 300.0F);
      this.endLoopRepeat(this.spawner.counters.END_ID);
      this.setBonusPoints(this.stage.spellBonus);
      // On death the card sets the stage state, unsuspends itself, plays the stage's sound, and
      // queues on the stage a score effect (10.0F, 10) and a removal event for this card.
      this.setDeathCallback(new EnemyBase.Callback() {
         @Override
         public final void onEvent(EnemyBase enemy) {
            RadialSpellCard.this.stage.state = 2;
            RadialSpellCard.this.setSuspended(false);
            RadialSpellCard.this.game.loader.audio.sounds.cache.play(RadialSpellCard.this.stage.drawCharacterInfo);
            RadialSpellCard.this.stage.addEvent(RadialSpellCard.this.spawnRegistry.scoreEffects.create(RadialSpellCard.this.stage, 10.0F, 10));
            RadialSpellCard.this.stage.addEvent(RadialSpellCard.this.spawnRegistry.removal.create(RadialSpellCard.this));
         }
      });
   }

   /**
    * Each init of this burst item adds increment * count to a carried accumulator. It fires one
    * head with a ten-segment trail per unit while the accumulator is positive, then binds a stream
    * effect with the RADIAL_END sound.
    */
   static final class RadialSpellCard$1 extends PooledItem {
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
         // Once done is enabled, an init does nothing, not even the end effect, and the
         // accumulator stops changing.
         if (!this.done.enabled) {
            this.accumulator += this.increment * (float)this.count;

            // The loop runs while the accumulator is above zero, not at least one, so a fractional
            // remainder still fires a head and leaves a negative carry. From 0 with 2.1 added,
            // heads fire at 2.1, 1.1 and 0.1, leaving -0.9; the next init reaches 1.2, fires two
            // and leaves -0.8.
            while(this.accumulator > 0.0F) {
               AimedShot head = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.burstStyle);
               head.setOrigin(this.owner.origin);
               // Each head gets its own random direction, unlike the evenly spaced ring shots.
               head.setRotationFromDegrees(this.owner.game.random.nextRange(0.0F, 360.0F));
               head.addAction(this.owner.spawnRegistry.spawns.create(head, 15.0F, 8.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
               this.bind(head);
               Bullet previous = head;

               // each trail segment follows the one before it and is slower
               for(int segment = 0; segment < 10; ++segment) {
                  // The shared trailStyle speed is overwritten before each build, with
                  // Interpolation.e blending from burstStyle.speed (12) toward 4 at alpha 0.1 for
                  // the first segment up to 1.0 for the tenth; building after this assignment is
                  // what gives each segment its own speed.
                  this.trailStyle.speed = Interpolation.e.apply(this.burstStyle.speed, 4.0F, (float)(segment + 1) / 10.0F);
                  AimedShot trail = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.trailStyle);
                  trail.setOrigin(head.origin);
                  // Each segment starts at the head's origin, and its spawn action is tied to the
                  // previous bullet with 0.8F, so the trail forms a chain: head, segment 1,
                  // through segment 10.
                  trail.addAction(this.owner.spawnRegistry.spawns.create(trail, previous, 0.8F));
                  // Trail segments are non-collidable and take TRAIL_LAYER as their start frame.
                  trail.collidable = false;
                  trail.startFrame = GameConstants.TRAIL_LAYER;
                  // Each segment is registered as a pending child of the previous bullet and also
                  // bound to this item; moving previous forward keeps the chain linked one step at
                  // a time.
                  previous.addPendingChild(trail);
                  this.bind(trail);
                  previous = trail;
               }

               --this.accumulator;
            }

            // Bound once per init that passed the done check, even when the loop fired no head.
            this.bind(this.owner.game.spellLibrary.spells.streams.create(this.owner.game, this.owner.stage, this.owner, this.source.glow, this.owner.game.loader.audio.sounds.RADIAL_END));
         }

      }
   }

   /**
    * Start action for the radial card, run once; its delayed step repeats.
    */
   static final class RadialSpellCard$2 implements Runnable {
      final RadialSpellCard owner;
      final PooledItem loop;

      /**
       * Holds the card and one burst item; every run queues that same instance, so its accumulator
       * carries over between runs.
       */
      RadialSpellCard$2(RadialSpellCard owner, PooledItem loop) {
         this.owner = owner;
         this.loop = loop;
      }

      @Override
      public final void run() {
         this.owner.addAction(this.owner.spriteFactory.tweens.createFor(this.owner));
         this.owner.addAction(this.owner.spriteFactory.callbacks.delayedAction(this.owner, new RadialSpellCard$2$1(this)));
      }
   }

   static final class RadialSpellCard$2$1 implements Runnable {
      private RadialSpellCard$2 owner;

      RadialSpellCard$2$1(RadialSpellCard$2 owner) {
         this.owner = owner;
      }

      @Override
      public final void run() {
         // Queues the burst item as a command on the card, then waits one frame.
         this.owner.owner.addAction(this.owner.owner.spriteFactory.commands.create(this.owner.loop));
         this.owner.owner.waitFrames(1);
      }
   }
}
