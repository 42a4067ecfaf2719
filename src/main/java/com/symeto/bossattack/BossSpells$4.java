package com.symeto.bossattack;

import com.symeto.SymeTo.enemy.attack.EnemyBase;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpells$4 extends EnemyBase.Callback {
   private BossSpells boss;
   private GameStage stage;
   private GameScreen screen;

   BossSpells$4(BossSpells boss, GameStage stage, GameScreen screen) {
      this.boss = boss;
      this.stage = stage;
      this.screen = screen;
   }

   @Override
   public final void onEvent(EnemyBase enemy) {
      // Holds the stage for 4 frames and makes the boss non-damageable. Pending events are cleared
      // before the effects and chain action are queued.
      this.stage.freezeFrames = 4;
      this.boss.setSuspended(false);
      this.boss.damageable = false;
      this.boss.clearEvents();
      this.screen.loader.stageConfig.theme.effectSpawner.create(this.stage.drawCharacterInfo);
      this.stage.addCondition(this.boss.spawnRegistry.bloom.create(this.stage, 30.0F, 15));
      this.boss.addAction(this.boss.spawnRegistry.chain.create(this.boss));
   }
}
