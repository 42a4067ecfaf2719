package com.symeto.bossattack;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.CharacterDef;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

abstract class BossSpells$Wave extends PooledTask {
   private BossSpells boss;
   private GameScreen screen;
   private GameStage stage;
   private CharacterDef charDef;
   private LaserShot.LaserParams params;

   BossSpells$Wave(BossSpells boss, GameScreen screen, GameStage stage, CharacterDef charDef, LaserShot.LaserParams params) {
      this.boss = boss;
      this.screen = screen;
      this.stage = stage;
      this.charDef = charDef;
      this.params = params;
   }

   /**
    * Fires one laser from the bullet's position at the given angle. The 30-frame wait matches the
    * 30-frame duration of the first two movers, so the last two are queued after it.
    */
   public final void fireWave(Bullet2 bullet, float angle, float distance) {
      LaserShot shot = this.screen.hudState.forStageAt(this.screen, this.stage).create(this.params);
      shot.activateIfMatch(bullet.worldPosition);
      shot.setAngle(angle);
      shot.beginSequence();
      shot.addAction(this.boss.spriteFactory.mover.create(shot, distance, 30, Interpolation.e));
      shot.addAction(this.boss.spriteFactory.mover.create(shot, 8.0F, 3.0F, AngleCache.ANGLE_90, 30, Interpolation.a));
      shot.waitFrames(30);
      shot.addAction(this.boss.spriteFactory.mover.create(shot, 0.0F, 30.0F, AngleCache.ANGLE_90, 30, Interpolation.a, 0));
      shot.addAction(this.boss.spriteFactory.mover.create(shot, 600.0F, 2.0F));
      shot.endSequence();
      // The shot is handed over through accept only after its whole sequence is queued.
      this.accept(shot);
   }
}
