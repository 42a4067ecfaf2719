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

/**
 * Spell card enemy that fires randomly directed bursts with trails. From HARD upward it also fires
 * periodic even rings.
 */
final class RadialSpellCard extends PatternEnemy {
   private int spellId;

   RadialSpellCard(GameScreen screen, GameStage gameStage) {
      super(screen, gameStage);
   }

   /**
    * density multiplies rate, giving bursts per call in the burst loop.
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
      BooleanState stopped = new BooleanState(false);
      // The burst loop rewrites trailStyle.speed for every segment, so burstStyle must be a
      // separate object.
      AimedShot.AimedParams burstStyle = new AimedShot.AimedParams();
      burstStyle.speed = 12.0F;
      burstStyle.color = scheme.glow;
      burstStyle.layer = GameConstants.STREAM_LAYER;
      AimedShot.AimedParams trailStyle = new AimedShot.AimedParams();
      trailStyle.speed = 12.0F;
      trailStyle.color = scheme.glow;
      trailStyle.layer = GameConstants.STREAM_LAYER;
      // Base burst rate. With density 2, a rate of 0.7 gives 1.4 bursts per call on average.
      float rate = this.stage.pick(0.3F, 0.7F, 1.0F, 1.0F, 1.8F).floatValue();
      RadialSpellCard$1 bursts = new RadialSpellCard$1(this, stopped, rate, density, burstStyle, trailStyle, scheme);
      RadialSpellCard$2 start = new RadialSpellCard$2(this, bursts);
      final AimedShot.AimedParams ringStyle = new AimedShot.AimedParams();
      // Ring shots use speed 30, faster than the 12 of the bursts.
      ringStyle.speed = 30.0F;
      ringStyle.color = Color.a;
      ringStyle.layer = GameConstants.STREAM_LAYER;
      // Shots per ring: 30 spaces them 12 degrees apart, 40 spaces them 9 degrees apart.
      final int ringCount = this.stage.pick(30, 30, 30, 30, 40).intValue();
      final float ringSpeed = this.stage.pick(4, 4, 4, 5, 10).intValue();
      // evenly spaced ring of shots from a random starting angle
      final PooledItem ring = new PooledItem() {
         @Override
         public final void init() {
            float angle = RadialSpellCard.this.game.random.nextRange(0.0F, 360.0F);
            RadialSpellCard.this.startRing();

            for(int i = 0; i < ringCount; ++i) {
               AimedShot shot = RadialSpellCard.this.game.bulletFactory.create(RadialSpellCard.this.game, RadialSpellCard.this.stage).build(ringStyle);
               shot.setOrigin(RadialSpellCard.this.origin);
               shot.setRotationFromDegrees(angle);
               shot.addAction(RadialSpellCard.this.spawnRegistry.spawns.create(shot, 10.0F, ringSpeed, AngleCache.ANGLE_90, 60, Interpolation.a));
               this.bind(shot);
               // This bind is inside the loop, so a ring of 30 shots also binds 30 end effects.
               this.bind(RadialSpellCard.this.game.spellLibrary.spells.streams.create(RadialSpellCard.this.game, RadialSpellCard.this.stage, RadialSpellCard.this, scheme.glow, RadialSpellCard.this.game.loader.audio.sounds.STREAM_END));
               angle += 360.0F / (float)ringCount;
            }

         }
      };
      // The ring start waits 120 frames, then queues one ring.
      Runnable ringStart = new Runnable() {
         @Override
         public final void run() {
            RadialSpellCard.this.waitFrames(120);
            RadialSpellCard.this.addAction(RadialSpellCard.this.spriteFactory.commands.create(ring));
         }
      };
      this.setBaseAngle(270.0F);
      this.beginSequence();
      this.disposeCurrentScreen();
      this.addAction(this.spriteFactory.timing.repeatedAction(this, start));
      // The ring action is added only at HARD and above; below that only bursts are fired.
      if (this.stage.isAtLeast(GameStage.Difficulty.HARD)) {
         this.addAction(this.spriteFactory.timing.repeatedAction(this, ringStart));
      }

      // The card waits 400 frames before its stop condition.
      this.waitFrames(400);
      this.addAction(this.spriteFactory.conditions.whileNot(stopped));
      this.runOnReset();
      this.endSequence();
      this.finishSetup();
      this.fadeGlow(scheme.glow, 200.0F);
      this.fadeGlow(scheme.glow, 300.0F);
      this.endLoopRepeat(this.spawner.counters.END_ID);
      this.setBonusPoints(this.stage.spellBonus);
      // On death the stage moves to state 2, the card is unsuspended, a sound plays, and score and
      // removal events are queued.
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
}
