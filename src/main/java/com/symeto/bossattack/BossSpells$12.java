package com.symeto.bossattack;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.GameUtils;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

final class BossSpells$12 extends PooledItem {
   private BossSpells boss;
   private BooleanState flag;
   private GameScreen screen;
   private GameStage stage;
   private CharacterDef charDef;
   private LaserShot.LaserParams params;
   private int upperBound = 18;
   private int lowerBound = 10;
   /**
    * spread starts at upperBound and moves by step after each volley. Fans fire at 18, 13, 8, 13,
    * 18, 13, 8 and so on. It can reach 8, below lowerBound, because the bounds are checked only
    * after the step.
    */
   private int spread = this.upperBound;
   private int step = 5;
   private int direction = -this.step;

   BossSpells$12(BossSpells boss, BooleanState flag, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params) {
      this.boss = boss;
      this.flag = flag;
      this.screen = screen;
      this.stage = stage;
      this.charDef = charDef;
      this.params = params;
   }

   @Override
   public final void init() {
      if (this.flag.enabled) {
         // A fixed three-shot fan whose width is the current spread. The middle shot travels 35
         // and the two sides travel 32.
         for (int index = 0; index < 3; ++index) {
            LaserShot shot = this.screen.hudState.forStageAt(this.screen, this.stage).create(this.params);
            shot.setAngle(GameUtils.spreadPosition(3, index, this.spread, 90.0F, true, Interpolation.a));
            shot.activateIfMatch(this.boss.target);
            shot.addAction(
                this.boss.spawnRegistry.jitter.create(shot, 35.0F, 35.0F - Math.abs(1.0F - (float)index) * 3.0F, AngleCache.ANGLE_90, 10, Interpolation.a)
            );
            this.accept(shot);
         }

         this.screen.loader.stageConfig.theme.ringSprite.create(this.stage.drawCharacterInfo);
         // the spread swings back and forth between the two bounds
         this.spread += this.direction;
         if (this.spread >= this.upperBound) {
            this.direction = -this.step;
         } else if (this.spread <= this.lowerBound) {
            this.direction = this.step;
         }
      }
   }
}
