/*
 * Each init creates count arm bullets spread evenly around the owner's anchor. Each arm gets an
 * aim motion, an expand from 0 to 150 over 60 frames, a launch after a 60-frame wait, and a spin.
 * For each arm it makes AimedShots parented to it, evenly spaced in angle, which launch outward
 * after 60 frames and start a ring action after 120. The step and alternate fields change on each
 * call, so the layout turns and offsets from volley to volley.
 */
package com.symeto.stages.bosses.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class SpiralTask extends PooledItem {
   /**
    * Starts at 10 and grows by 1 per init; it is added to the base angle, so it acts as a slow
    * turn.
    */
   private int step;
   private GameScreen context;
   private int count;
   private BossStage owner;
   private float speed;
   private ColorScheme pattern;
   private AimedShot.AimedParams bulletTypeB;
   private float radius;
   private GameStage origin;
   private AimedShot.AimedParams bulletTypeA;
   /**
    * When false, arms are offset by half their spacing; with count 4, arms are 90 apart and the
    * offset is 45.
    */
   private boolean alternate;

   SpiralTask(BossStage owner, int count, GameScreen context, GameStage origin, float speed, AimedShot.AimedParams bulletTypeA, AimedShot.AimedParams bulletTypeB, float radius, ColorScheme pattern) {
      this.step = 10;
      this.alternate = true;
      this.owner = owner;
      this.count = count;
      this.context = context;
      this.origin = origin;
      this.speed = speed;
      this.bulletTypeA = bulletTypeA;
      this.bulletTypeB = bulletTypeB;
      this.radius = radius;
      this.pattern = pattern;
   }

   @Override
   public final void init() {
      float armAngle = 270.0F;
      if (!this.alternate) {
         armAngle = 270.0F + 360.0F / (this.count << 1);
      }

      // First call: 270 + 10 gives arms at 280, 10, 100 and 190 when count is 4. Second call: 270
      // + 45 + 11 gives arms starting at 326.
      armAngle += this.step;

      for(int i = 0; i < this.count; ++i) {
         Bullet2 arm = new Bullet2(this.context, this.origin);
         arm.setRotationFromDegrees(armAngle);
         arm.setCenter(this.owner.getAnchor().position);
         arm.addAction(this.owner.shapes.motions.aim(arm));
         arm.addAction(this.owner.shapes.motions.expand(arm, 0.0F, 150.0F, 60, Interpolation.f));
         arm.beginSequence();
         arm.waitFrames(60);
         arm.addAction(this.owner.spells.bulletFactory.launchAt(arm, 0.0F, 4.0F, armAngle, 60, Interpolation.a));
         arm.endSequence();
         arm.addAction(this.owner.shapes.motions.spin(arm, 0.5F, 0));
         this.accept(arm);
         float angle = armAngle;

         // The loop compares an int with the float speed, so for positive speed it runs the
         // rounded-up number of times: 3.0 gives 3 and 3.5 gives 4.
         for(int j = 0; j < this.speed; ++j) {
            // Odd-indexed arms use bulletTypeA and even-indexed arms use bulletTypeB, so
            // neighbouring arms differ.
            AimedShot shot = this.context.charSelect.create(this.context, this.origin).withParams(i % 2 == 1 ? this.bulletTypeA : this.bulletTypeB);
            shot.setRotationFromDegrees(angle);
            shot.setParent(arm);
            shot.beginSequence();
            shot.waitFrames(60);
            shot.addAction(this.owner.spells.bulletFactory.launch(shot, 0.0F, this.radius, 60, Interpolation.d));
            shot.endSequence();
            shot.beginSequence();
            shot.waitFrames(120);
            shot.addAction(this.owner.spells.rings.create(shot, 30.0F, 30, Interpolation.a));
            shot.endSequence();
            this.accept(shot);
            // Angles are relative to the arm's start, so the first shot of each arm lines up with
            // the arm.
            angle += 360.0F / this.speed;
         }

         armAngle += 360.0F / this.count;
      }

      this.alternate = !this.alternate;
      ++this.step;
      this.accept(this.context.titleMenu.spellMaker.castEffects.create(this.context, this.origin, this.owner.getAnchor(), this.pattern.glow, this.context.loader.table.entry.spiralSet));
   }
}
