package com.symeto.bossattack;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpells$8 implements Runnable {
   private BossSpells boss;
   private GameStage stage;
   private GameScreen screen;
   private PooledTask action;

   BossSpells$8(BossSpells boss, GameStage stage, GameScreen screen, PooledTask action) {
      this.boss = boss;
      this.stage = stage;
      this.screen = screen;
      this.action = action;
   }

   @Override
   public final void run() {
      this.boss.effectFactory.spawner.create(
         this.boss, this.stage, this.screen.loader.playField.right, ColorScheme.PALETTE_L, this.screen.loader.stageConfig.theme.accent
      );
      // A single attachment at offset 0, the one-step form of the schedules in BossSpells$9 and
      // $10, but through spawnRegistry.chain.
      this.boss.addAction(this.boss.spawnRegistry.chain.attach(this.boss, this.action, 0));
   }
}
