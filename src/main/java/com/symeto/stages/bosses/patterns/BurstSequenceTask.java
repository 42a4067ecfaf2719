/*
 * Creates a marker bullet, spawns it, makes it follow the boss, resets the boss's burst effects
 * and adds a 30-frame burst around the marker plus a wrap action. After waitFrames(30) it adds a
 * drift and schedules two callbacks. BurstSequenceStepA gets the same marker, so its ring and
 * burst work on it; BurstSequenceStepB reads the pattern colour. Because of this, boss and pattern
 * are package-visible.
 */
package com.symeto.stages.bosses.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;

final class BurstSequenceTask implements Runnable {
   final BossStage boss;
   private GameScreen screen;
   private GameStage stage;
   final ColorScheme pattern;

   BurstSequenceTask(BossStage boss, GameScreen screen, GameStage stage, ColorScheme pattern) {
      this.boss = boss;
      this.screen = screen;
      this.stage = stage;
      this.pattern = pattern;
   }

   @Override
   public final void run() {
      // A new marker is made on every run, so each run's step A works on its own marker.
      Bullet2 marker = new Bullet2(this.screen, this.stage);
      this.boss.addAction(this.boss.spells.effectFactory.spawn(marker));
      this.boss.addAction(this.boss.spells.bulletFactory.follow(this.boss, marker));
      this.boss.fx.burstEffects.reset(this.boss);
      this.boss.addAction(this.boss.spells.actionFactory.burst(this.boss, 30.0F, marker, 30, Interpolation.d));
      this.boss.addAction(this.boss.spells.actionFactory.wrap((TransformActor)this.boss));
      // The drift and the two scheduled steps are added only after this wait, so the opening burst
      // comes first.
      this.boss.waitFrames(30);
      this.boss.addAction(this.boss.spells.bulletFactory.drift(this.boss, -5.0F));
      this.boss.addAction(this.boss.spells.callbacks.schedule(this.boss, new BurstSequenceStepA(this, marker)));
      this.boss.addAction(this.boss.spells.callbacks.schedule(this.boss, new BurstSequenceStepB(this)));
   }
}
