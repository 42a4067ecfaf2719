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

final class BossSpells$11 extends PooledItem {
   private BossSpells boss;
   private BooleanState flag;
   private int count;
   private GameScreen screen;
   private GameStage stage;
   private CharacterDef charDef;
   private LaserShot.LaserParams params;

   BossSpells$11(BossSpells boss, BooleanState flag, int count, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params) {
      this.boss = boss;
      this.flag = flag;
      this.count = count;
      this.screen = screen;
      this.stage = stage;
      this.charDef = charDef;
      this.params = params;
   }

   @Override
   public final void init() {
      // Nothing fires while the flag is off. BossSpells$6 clears it, and BossSpells$5 sets it.
      if (this.flag.enabled) {
         // The shot count is always odd, so one shot sits at the centre. Count 0 gives 3 shots and
         // count 2 gives 7, and the fan spans shots * 5 (35 for 7).
         int shots = (this.count << 1) + 3;
         int spread = shots * 5;

         // With 7 shots the middle index is 3, so travel is 35 there and 26 at indices 0 and 6.
         for (int index = 0; index < shots; ++index) {
            LaserShot shot = this.screen.hudState.forStage(this.screen, this.stage).create(this.params);
            shot.setAngle(GameUtils.spreadPosition(shots, index, spread, 90.0F, true, Interpolation.a));
            shot.activateIfMatch(this.boss.target);
            // outer shots of the fan get a shorter travel distance
            shot.addAction(
               this.boss.spawnRegistry.jitter.create(shot, 35.0F, 35 - Math.abs(shots / 2 - index) * 3, AngleCache.ANGLE_90, 10, Interpolation.a)
            );
            this.accept(shot);
         }

         this.screen.loader.stageConfig.theme.ringSprite.create(this.stage.drawCharacterInfo);
      }
   }
}
