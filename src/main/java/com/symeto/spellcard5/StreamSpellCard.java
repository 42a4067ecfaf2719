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

/**
 * Spell card enemy that fires streams of aimed shots, each followed by a chain of ten slower trail
 * shots.
 */
final class StreamSpellCard extends PatternEnemy {
   private int spellId;

   StreamSpellCard(GameScreen screen, GameStage gameStage) {
      super(screen, gameStage);
   }

   public final void castStream(ColorScheme scheme) {
      this.endLoopRepeat(SpawnTables.STREAM_SPELL_ID);
      Circle hitbox = this.game.geometry.circleFactory.create(this);
      hitbox.radius = 15.0F;
      this.pattern = hitbox;
      this.clearPattern();
      this.endLoopRepeat(this.spawner.tables.spellTable.STREAM_SPAWN_ID);
      this.setSpeedScale(3.4499998F);
      this.size = 20.0F;
      // The layer and spellId reuse SWEEP_LAYER, the same value as the sweep card.
      this.layer = this.spellId = GameConstants.SWEEP_LAYER;
      this.showBody();
      this.spellActive = true;
      this.fireSpreadLarge();
      this.setGlowColor(scheme.glow);
      this.setTint(Colors.white, Interpolation.f);
      this.beginPattern();
      BooleanState stopped = new BooleanState(false);
      AimedShot.AimedParams bulletStyle = new AimedShot.AimedParams();
      bulletStyle.speed = 12.0F;
      bulletStyle.color = scheme.glow;
      bulletStyle.layer = GameConstants.STREAM_LAYER;
      // The stream rewrites trailStyle.speed for every segment, so it must stay a separate object
      // from bulletStyle or the head speed would change too.
      AimedShot.AimedParams trailStyle = new AimedShot.AimedParams();
      trailStyle.speed = 12.0F;
      trailStyle.color = scheme.glow;
      trailStyle.layer = GameConstants.STREAM_LAYER;
      // Streams fired per call as a fraction. 0.3 fires one stream about every third or fourth
      // call; 1.5 alternates one and two.
      float rate = this.stage.pick(0.3F, 0.6F, 1.0F, 1.0F, 1.5F).floatValue();
      // Picked as an int, then kept as a float for the spawn action.
      float ringRadius = this.stage.pick(5, 7, 8, 9, 13).intValue();
      StreamSpellCard$1 stream = new StreamSpellCard$1(this, stopped, rate, bulletStyle, ringRadius, trailStyle, scheme);
      StreamSpellCard$2 start = new StreamSpellCard$2(this, stream);
      this.setBaseAngle(270.0F);
      this.beginSequence();
      this.disposeCurrentScreen();
      // The start action runs once; its delayed step repeats the stream, as the sweep card repeats its start.
      this.addAction(this.spriteFactory.timing.repeatedAction(this, start));
      this.addAction(this.spriteFactory.tweens.create((TransformActor)this));
      // The card waits 200 frames before its stop condition.
      this.waitFrames(200);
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
            StreamSpellCard.this.stage.state = 2;
            StreamSpellCard.this.setSuspended(false);
            StreamSpellCard.this.game.loader.audio.sounds.cache.play(StreamSpellCard.this.stage.drawCharacterInfo);
            StreamSpellCard.this.stage.addEvent(StreamSpellCard.this.spawnRegistry.scoreEffects.create(StreamSpellCard.this.stage, 10.0F, 10));
            StreamSpellCard.this.stage.addEvent(StreamSpellCard.this.spawnRegistry.removal.create(StreamSpellCard.this));
         }
      });
   }
}
