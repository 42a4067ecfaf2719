package com.symeto.bossattack;

import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class BossSpells$10 implements Runnable {
   private BossSpells boss;
   private GameStage stage;
   private GameScreen screen;
   private PooledTask action;

   BossSpells$10(BossSpells boss, GameStage stage, GameScreen screen, PooledTask action) {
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
      // Three ring attachments a sixth of BurstPattern.interval apart. With interval 60 the
      // offsets are 0, 10 and 20. Multiplying before dividing in interval * 2 / 6 rounds only
      // once.
      this.boss.waitFrames(BurstPattern.interval / 6);
      this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, BurstPattern.interval / 6));
      this.boss.waitFrames(BurstPattern.interval / 6);
      this.boss.addAction(this.boss.spriteFactory.ring.attach(this.boss, this.action, BurstPattern.interval * 2 / 6));
      this.boss.endSequence();
   }
}
