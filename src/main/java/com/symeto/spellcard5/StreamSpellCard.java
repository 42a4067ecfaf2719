/*
 * Sets up an aimed stream spell card. castStream configures the body, hitbox and glow and builds a
 * head style and a trail style. It then queues a repeated start action, an extra tween, a
 * 200-frame wait and a whileNot condition on a shared stop flag. StreamSpellCard$2 adds a tween
 * and a delayed step, StreamSpellCard$2$1, that queues the stream item StreamSpellCard$1 as a
 * command and waits one frame. Each stream-item init adds a rate to an accumulator and fires one
 * aimed head per whole unit, each trailed by ten slower, non-collidable segments.
 */
package com.symeto.spellcard5;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.enemy.attack.PatternEnemy;
import com.symeto.SymeTo.shape.Circle;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.spell.shot.SpawnTables;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class StreamSpellCard extends PatternEnemy {
   private int spellId;

   StreamSpellCard(GameScreen screen, GameStage gameStage) {
      super(screen, gameStage);
   }

   /**
    * Unlike the radial card there is no density multiplier, since the rate alone feeds the
    * accumulator, and no ring attack is added at any difficulty.
    */
   public final void castStream(ColorScheme scheme) {
      this.endLoopRepeat(SpawnTables.STREAM_SPELL_ID);
      Circle hitbox = this.game.geometry.circleFactory.create(this);
      hitbox.radius = 15.0F;
      this.pattern = hitbox;
      this.clearPattern();
      this.endLoopRepeat(this.spawner.tables.spellTable.STREAM_SPAWN_ID);
      this.setSpeedScale(3.4499998F);
      this.size = 20.0F;
      this.layer = this.spellId = GameConstants.SWEEP_LAYER;
      this.showBody();
      this.spellActive = true;
      this.fireSpreadLarge();
      this.setGlowColor(scheme.glow);
      this.setTint(Colors.white, Interpolation.f);
      this.beginPattern();
      // The stop flag is read both by the stream item, which stops firing once it is enabled, and
      // by the whileNot condition in the sequence.
      BooleanState stopped = new BooleanState(false);
      AimedShot.AimedParams bulletStyle = new AimedShot.AimedParams();
      bulletStyle.speed = 12.0F;
      bulletStyle.color = scheme.glow;
      bulletStyle.layer = GameConstants.STREAM_LAYER;
      AimedShot.AimedParams trailStyle = new AimedShot.AimedParams();
      trailStyle.speed = 12.0F;
      trailStyle.color = scheme.glow;
      trailStyle.layer = GameConstants.STREAM_LAYER;
      // Heads per init: a rate of 0.3 fires one head on every fourth init (0.3, 0.6, 0.9, then 1.2
      // fires and leaves about 0.2), while 1.5 alternates one head and two.
      float rate = this.stage.pick(0.3F, 0.6F, 1.0F, 1.0F, 1.5F).floatValue();
      // Stage-chosen int (5 to 13) widened to float; it is the third argument of each head's spawn
      // action, the slot where the radial card's heads use 8.
      float ringRadius = this.stage.pick(5, 7, 8, 9, 13).intValue();
      StreamSpellCard$1 stream = new StreamSpellCard$1(this, stopped, rate, bulletStyle, ringRadius, trailStyle, scheme);
      StreamSpellCard$2 start = new StreamSpellCard$2(this, stream);
      this.setBaseAngle(270.0F);
      this.beginSequence();
      this.disposeCurrentScreen();
      // The start action runs once; its delayed step repeats the stream, as the sweep card repeats its start.
      this.addAction(this.spriteFactory.timing.repeatedAction(this, start));
      // A second tween, created on the card as a TransformActor, is queued right after the
      // repeated start action and before the 200-frame wait.
      this.addAction(this.spriteFactory.tweens.create((TransformActor)this));
      this.waitFrames(200);
      this.addAction(this.spriteFactory.conditions.whileNot(stopped));
      this.runOnReset();
      this.endSequence();
      this.finishSetup();
      this.fadeGlow(scheme.glow, 200.0F);
      this.fadeGlow(scheme.glow, 300.0F);
      this.endLoopRepeat(this.spawner.counters.END_ID);
      this.setBonusPoints(this.stage.spellBonus);
      // Death handling matches the radial card: stage state, unsuspend, sound, then score and
      // removal events on the stage.
      this.setDeathCallback(new EnemyBase.Callback() {
         @Override
         public final void onEvent(EnemyBase enemy) {
            StreamSpellCard.this.stage.state = 2;
            StreamSpellCard.this.setSuspended(false);
            StreamSpellCard.this.game.loader.audio.sounds.cache.play(StreamSpellCard.this.stage.drawCharacterInfo);
            StreamSpellCard.this.stage.addEvent(StreamSpellCard.this.spawnRegistry.scoreEffects.create(StreamSpellCard.this.stage, 10.0F, 10));
            StreamSpellCard.this.stage.addEvent(StreamSpellCard.this.spawnRegistry.removal.create(StreamSpellCard.this));
         }
      });
   }

   /**
    * The constructor fills the fields once; only accumulator changes between inits, carrying a
    * fraction of a shot from one init to the next.
    */
   static final class StreamSpellCard$1 extends PooledItem {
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
            this.accumulator += this.increment;

            // With >= 1 only whole units fire, so for a non-negative rate the carry stays from 0
            // up to just under 1; the radial item, in contrast, fires on any positive remainder.
            while(this.accumulator >= 1.0F) {
               // Each head is aimed at game.aimer.angleTo(owner) plus a uniform random offset of
               // up to 5 degrees either way, recomputed for every head in the same init.
               float aim = this.owner.game.aimer.angleTo(this.owner) + this.owner.game.random.nextRange(-5.0F, 5.0F);
               AimedShot head = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.bulletStyle);
               head.setOrigin(this.owner.origin);
               head.setRotationFromDegrees(aim);
               head.addAction(this.owner.spawnRegistry.spawns.create(head, 15.0F, this.ringRadius, AngleCache.ANGLE_90, 30, Interpolation.a));
               this.bind(head);
               Bullet previous = head;

               // each trail segment follows the one before it and is slower
               for(int segment = 0; segment < 10; ++segment) {
                  // trailStyle is shared and rewritten before each build; Interpolation.e blends
                  // from bulletStyle.speed (12) toward 4 as alpha runs from 0.1 to 1.0 across the
                  // ten segments.
                  this.trailStyle.speed = Interpolation.e.apply(this.bulletStyle.speed, 4.0F, (float)(segment + 1) / 10.0F);
                  AimedShot trail = this.owner.game.bulletFactory.create(this.owner.game, this.owner.stage).build(this.trailStyle);
                  trail.setOrigin(head.origin);
                  // Each segment's spawn action is tied to the bullet before it with 0.8F, and the
                  // segment is added as that bullet's pending child; moving previous forward
                  // builds the chain head, segment 1, through segment 10.
                  trail.addAction(this.owner.spawnRegistry.spawns.create(trail, previous, 0.8F));
                  // Segments are non-collidable and take TRAIL_LAYER as their start frame.
                  trail.collidable = false;
                  trail.startFrame = GameConstants.TRAIL_LAYER;
                  previous.addPendingChild(trail);
                  this.bind(trail);
                  previous = trail;
               }

               this.accumulator -= 1.0F;
            }

            // Bound once per init that passed the done check, even when the accumulator was still
            // below one and no head fired.
            this.bind(this.owner.game.spellLibrary.spells.streams.create(this.owner.game, this.owner.stage, this.owner, this.source.glow, this.owner.game.loader.audio.sounds.STREAM_END));
         }

      }
   }

   /**
    * Start action for the stream card, run once; its delayed step repeats.
    */
   static final class StreamSpellCard$2 implements Runnable {
      final PooledItem loop;
      final StreamSpellCard owner;

      /**
       * Holds the card and one stream item; every run re-queues that same instance, so its
       * accumulator persists across runs.
       */
      StreamSpellCard$2(StreamSpellCard owner, PooledItem loop) {
         this.owner = owner;
         this.loop = loop;
      }

      @Override
      public final void run() {
         this.owner.addAction(this.owner.spriteFactory.tweens.createFor(this.owner));
         this.owner.addAction(this.owner.spriteFactory.callbacks.delayedAction(this.owner, new StreamSpellCard$2$1(this)));
      }
   }

   static final class StreamSpellCard$2$1 implements Runnable {
      private StreamSpellCard$2 owner;

      StreamSpellCard$2$1(StreamSpellCard$2 owner) {
         this.owner = owner;
      }

      @Override
      public final void run() {
         // Queues the stream item as a command on the card, then waits one frame.
         this.owner.owner.addAction(this.owner.owner.spriteFactory.commands.create(this.owner.loop));
         this.owner.owner.waitFrames(1);
      }
   }
}
