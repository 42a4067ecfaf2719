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

/**
 * Spell card enemy that fires sweeps of shots, each starting from an angle that cycles around 270
 * degrees.
 */
final class SweepSpellCard extends PatternEnemy {
   private int spellId;

   SweepSpellCard(GameScreen screen, GameStage gameStage) {
      super(screen, gameStage);
   }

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
      // The card's layer and spellId both take SWEEP_LAYER.
      this.layer = this.spellId = GameConstants.SWEEP_LAYER;
      this.showBody();
      this.spellActive = true;
      this.fireSpreadMedium();
      this.setGlowColor(primary.glow);
      this.setTint(Colors.white, Interpolation.f);
      this.beginPattern();
      BooleanState stopped = new BooleanState(false);
      // Number of full rings per sweep, one of five values chosen by the stage, from 2 up to 5.
      int ringCount = this.stage.pick(2, 3, 3, 3, 5).intValue();
      AimedShot.AimedParams bulletStyle = new AimedShot.AimedParams();
      bulletStyle.speed = 12.0F;
      bulletStyle.color = primary.glow;
      bulletStyle.layer = GameConstants.SWEEP_SHOT_LAYER;
      // Degrees either side of 270 for the outer start angles; 15 gives the cycle 255, 270, 285,
      // 270.
      float spread = this.stage.pick(7, 10, 15, 20, 20).floatValue();
      // start angles cycle left, center, right, center
      CyclicList angles = new CyclicList();
      angles.add(270.0F - spread);
      angles.add(270.0F);
      angles.add(270.0F + spread);
      angles.add(270.0F);
      // The sweep gets secondary as its source and primary as its target, so edge shots tween to
      // the secondary glow and the end effect uses the primary glow. It reads the same stopped
      // flag as the whileNot condition below.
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
      // On death the stage moves to state 2, the card is unsuspended, a sound plays, and score and
      // removal events are queued in that order.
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
}
