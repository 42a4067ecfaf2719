/*
 * Each init creates a centre bullet at the boss position with a random rotation from 0 to 360,
 * then 13 arm bullets parented to it. The arms are 360/13 degrees apart starting at 270, and each
 * starts at scale 0 with aim, spinTo and curve motions. Each arm carries 80 AimedShots placed from
 * the shared velocity vector, each given a move motion, a spark, a wait and then a wave. Every arm
 * is accepted after its shots. The mirrored flag picks paramsA or paramsB per call, alternating.
 */
package com.symeto.stages.bosses.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.SymeTo.actions.BulletFactory;

final class SpreadTask extends PooledItem {
   private AimedShot.AimedParams paramsA;
   private AimedShot.AimedParams paramsB;
   private float speed;
   /**
    * Reused scratch vector shared by all arms and calls; each shot's centre and rotation come from
    * it at the moment that shot is made.
    */
   private Vector2 velocity = new Vector2();
   private BossStage boss;
   private GameScreen screen;
   /**
    * Starts false, so the first call uses paramsB, the second paramsA, and so on.
    */
   private boolean mirrored = false;
   private GameStage gameStage;

   SpreadTask(BossStage boss, GameScreen screen, GameStage gameStage, AimedShot.AimedParams paramsA, AimedShot.AimedParams paramsB, float speed) {
      this.boss = boss;
      this.screen = screen;
      this.gameStage = gameStage;
      this.paramsA = paramsA;
      this.paramsB = paramsB;
      this.speed = speed;
   }

   @Override
   public final void init() {
      Bullet2 center = new Bullet2(this.screen, this.gameStage);
      center.setCenter(this.boss.position);
      center.setRotationFromDegrees(this.screen.inputHandler.randomInt(0, 360));
      center.addAction(this.boss.shapes.motions.aim(center));
      this.accept(center);
      float armAngle = 270.0F;

      for(int i = 0; i < 13; ++i) {
         Bullet2 arm = new Bullet2(this.screen, this.gameStage);
         arm.setParent(center);
         arm.setRotationFromDegrees(armAngle);
         arm.setScale(0.0F);
         arm.addAction(this.boss.shapes.motions.aim(arm));
         arm.addAction(this.boss.shapes.motions.spinTo(arm, 0.3F, 120, Interpolation.f));
         arm.addAction(this.boss.shapes.motions.curve(arm, 1.0F, 120, Interpolation.f));
         // Called at the start of each arm so every arm's 80 shots begin from the same vector, no
         // matter what the previous arm left in it.
         this.velocity.a(0.0F, -150.0F);

         for(int j = 0; j < 80; ++j) {
            AimedShot shot = (new AimedShot(this.screen, this.gameStage)).withParams(this.mirrored ? this.paramsA : this.paramsB);
            shot.setParent(arm);
            shot.setCenter(this.velocity);
            // The rotation follows the vector's current value minus the same 1.2 that is applied
            // after each shot.
            shot.setRotation(this.velocity.f() - 1.2F);
            shot.addAction(this.boss.shapes.motions.move(shot, this.speed, AngleCache.normal));
            shot.beginSequence();
            BulletFactory factory = this.boss.spells.bulletFactory;
            // later shots along the arm are released later
            int delay = (j << 1) + 60;
            shot.addAction(factory.createSpark(shot, 2.4F, delay));
            shot.waitFrames(delay);
            shot.addAction(this.boss.spells.bulletFactory.createWave(shot, 2.4F, 0.0F, 30, Interpolation.a));
            shot.endSequence();
            this.accept(shot);
            // Applied after each shot, so shot j sees the vector after j such calls.
            this.velocity.f(1.2F);
         }

         this.accept(arm);
         // 360 / 13 is about 27.69 degrees, so the 13 arms cover the full circle.
         armAngle += 360.0F / 13.0F;
      }

      this.mirrored = !this.mirrored;
   }
}
