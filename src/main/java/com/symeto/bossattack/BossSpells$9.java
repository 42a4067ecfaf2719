package com.symeto.bossattack;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpells$9 implements Runnable {
   private BossSpells boss;
   private GameStage stage;
   private GameScreen screen;
   private PooledTask action;

   BossSpells$9(BossSpells boss, GameStage stage, GameScreen screen, PooledTask action) {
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
      this.boss.beginSequence();
      this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, 0));
      // Two ring attachments a quarter interval apart. With interval 60 they use offsets 0 and 15,
      // and the wait between them is also 15 frames.
      this.boss.waitFrames(BurstPattern.interval / 4);
      this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, BurstPattern.interval / 4));
      this.boss.endSequence();
   }
}
