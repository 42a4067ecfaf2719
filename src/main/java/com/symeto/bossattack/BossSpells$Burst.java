package com.symeto.bossattack;

import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

abstract class BossSpells$Burst extends PooledTask {
   private BossSpells boss;
   private GameScreen screen;
   private GameStage stage;
   private TimedSet shotSet;

   public BossSpells$Burst(BossSpells boss, GameScreen screen, GameStage stage, TimedSet shotSet) {
      this.boss = boss;
      this.screen = screen;
      this.stage = stage;
      this.shotSet = shotSet;
   }

   public final void launchBurst(boolean rightSide) {
      BurstPattern burst = new BurstPattern(this.screen, this.stage, Colors.alphaFog, rightSide);
      burst.setParent(this.stage.spellCardLayer);
      // Bursts start 70 units either side of the spell-card layer origin.
      burst.setPosition((float)(rightSide ? 70 : -70), 0.0F);
      burst.spawnEffects();
      this.shotSet.add(burst);
      burst.beginSequence();
      // The spin starts later when getValue() is small: value 0 waits 120 frames, value 30 waits
      // 90.
      burst.waitFrames(120 - this.getValue());
      burst.addAction(this.boss.spriteFactory.mover.spin(burst));
      burst.endSequence();
      this.accept(burst);
   }
}
