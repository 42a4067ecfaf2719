package com.symeto.bossattack;

import com.symeto.GameScreen;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;

/**
 * Launches a pair of options, one either side of the ship (BossSpells$8, $9 and $10 bind it with
 * their offsets).
 */
final class BossSpells$7 extends BossSpells$Burst {
   BossSpells$7(BossSpells boss, GameScreen screen, GameStage stage, TimedSet options) {
      super(boss, screen, stage, options);
   }

   @Override
   public final void spawnAt(Bullet2 parent) {
      this.launchBurst(false);
      this.launchBurst(true);
   }
}
