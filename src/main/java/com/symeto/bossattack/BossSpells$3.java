package com.symeto.bossattack;

import com.symeto.GameScreen;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.shot.pattern.LaserShot;

/**
 * The options' shot: one wave from every option still out (BossSpells$7 launches them), turning
 * 15 degrees to one side or the other by the value it is bound with.
 */
final class BossSpells$3 extends BossSpells$Wave {
   private TimedSet options;

   BossSpells$3(BossSpells boss, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params, TimedSet options) {
      super(boss, screen, stage, charDef, params);
      this.options = options;
   }

   @Override
   public final void spawnAt(Bullet2 parent) {
      for (Bullet2 option : this.options) {
         this.fireWave(option, 90.0F, this.getValue() == 0 ? 15.0F : -15.0F);
      }
   }
}
