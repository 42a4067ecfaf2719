package com.symeto.bossattack;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.GameScreen;

/**
 * Hides the overlay after queuing the pulse actions; BossSpells$5 shows it again once the boss is
 * ready.
 */
final class BossSpells$1 implements Runnable {
   private BossSpells boss;
   private GameScreen screen;

   BossSpells$1(BossSpells boss, GameScreen screen) {
      this.boss = boss;
      this.screen = screen;
   }

   @Override
   public final void run() {
      this.boss.addAction(this.boss.spawnRegistry.pulse.createAt((TransformActor)this.boss, 0.5F, 10, Interpolation.a));
      this.boss.addAction(this.boss.spawnRegistry.pulse.attach(this.boss));
      this.boss.addAction(this.screen.loader.resources.textures.spriteSheet);
      this.boss.getOverlay().setVisible(false);
   }
}
