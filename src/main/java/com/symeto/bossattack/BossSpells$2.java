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

final class BossSpells$2 extends PooledItem {
   private BossSpells boss;
   private BooleanState flag;
   private GameScreen screen;
   private LaserShot.LaserParams params;
   private GameStage stage;
   private CharacterDef charDef;

   BossSpells$2(BossSpells boss, BooleanState flag, GameScreen screen, LaserShot.LaserParams params, GameStage stage, CharacterDef charDef) {
      this.boss = boss;
      this.flag = flag;
      this.screen = screen;
      this.params = params;
      this.stage = stage;
      this.charDef = charDef;
   }

   @Override
   public final void init() {
      // Fires only while the flag is off, the opposite of the fans in BossSpells$11 and $12.
      if (!this.flag.enabled) {
         // One random tilt between -1 and 1 is shared by all five shots.
         float baseAngle = this.screen.inputHandler.randomRange(-1.0F, 1.0F);

         for (int index = 0; index < 5; ++index) {
            // offset runs 2, 1, 0, 1, 2 across the fan. Speed is therefore 19, 22, 25, 22, 19 and
            // travel is 24, 27, 30, 27, 24.
            int offset = Math.abs(2 - index);
            float spreadAngle = GameUtils.spreadPosition(5, index, 45.0F, 90.0F, true, Interpolation.a);
            int spacing = offset * 3;
            // params is shared between iterations, and its speed is rewritten before every create.
            this.params.speed = 25 - spacing;
            LaserShot shot = this.screen.hudState.forSpell(this.screen, this.stage).create(this.params);
            shot.setAngle(baseAngle + spreadAngle);
            shot.activateIfMatch(this.boss.target);
            shot.addAction(this.boss.spawnRegistry.jitter.create(shot, 30.0F, 30 - spacing, AngleCache.ANGLE_90, 10, Interpolation.a));
            shot.addAction(this.boss.spawnRegistry.jitter.create(shot, 90.0F - spreadAngle, 15, Interpolation.a));
            this.accept(shot);
         }

         this.screen.loader.stageConfig.theme.ringSprite.create(this.stage.drawCharacterInfo);
      }
   }
}
