package com.symeto.bossattack;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.GameScreen;

final class BossSpells$5 implements Runnable {
   private BossSpells boss;
   private BooleanState flag;
   private GameStage stage;
   private GameScreen screen;

   BossSpells$5(BossSpells boss, BooleanState flag, GameStage stage, GameScreen screen) {
      this.boss = boss;
      this.flag = flag;
      this.stage = stage;
      this.screen = screen;
   }

   @Override
   public final void run() {
      // Does nothing until the boss is ready. This is the only place shown that enables the flag;
      // BossSpells$6 disables it again.
      if (this.boss.ready) {
         this.flag.setEnabled(true);
         this.boss.addAction(this.boss.spawnRegistry.pulse.createAt((TransformActor)this.boss, 1.0F, 10, Interpolation.a));
         this.boss.addAction(this.boss.spawnRegistry.pulse.create(this.boss));
         this.boss.addAction(this.boss.spawnRegistry.cluster.create(this.stage, this.screen.loader.stageConfig.theme.highlight));
         this.boss.addAction(this.boss.startAction);
         this.boss.flash(Colors.cornflowerBlue, Interpolation.a, 10, 2);
         // Shows the overlay that BossSpells$1 hid.
         this.boss.getOverlay().setVisible(true);
      }
   }
}
