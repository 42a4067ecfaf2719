/*
 * For each source bullet passed to dispatch, creates a RingEffect activated with the stored
 * options, centres it on the source, rotates it to the current angle and adds a spread motion.
 * Inside its begin/end sequence it waits 60 frames, adds an effect built from updateTask, waits
 * one more frame and then adds a shrink action. The angle field drops by 9 on each dispatch, so
 * successive rings are turned.
 */
package com.symeto.stages.bosses.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledTask;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.RingEffect;

final class RingSpawnTask extends PooledTask {
   private BossStage boss;
   private GameScreen screen;
   private GameStage stage;
   private RingEffect.Options options;
   private UpdateTask updateTask;
   /**
    * Takes the values 94.5, 85.5, 76.5 and so on for consecutive dispatches; it is shared by every
    * ring this task makes.
    */
   private float angle = 94.5F;

   RingSpawnTask(BossStage boss, GameScreen screen, GameStage stage, RingEffect.Options options, UpdateTask updateTask) {
      this.boss = boss;
      this.screen = screen;
      this.stage = stage;
      this.options = options;
      this.updateTask = updateTask;
   }

   @Override
   public final void dispatch(Bullet2 source) {
      RingEffect ring = (new RingEffect(this.screen, this.stage)).activateIfMatch(this.options);
      ring.setCenter(source.position);
      ring.setRotationFromDegrees(this.angle);
      ring.addAction(this.boss.shapes.motions.spread(ring, 15.0F, 0.0F, AngleCache.normal, 20, Interpolation.a));
      // The spread was added before beginSequence, so it lies outside the 60-frame, effect,
      // 1-frame, shrink sequence.
      ring.beginSequence();
      ring.waitFrames(60);
      ring.addAction(this.boss.spells.effectFactory.create(ring, this.updateTask));
      ring.waitFrames(1);
      ring.addAction(this.boss.spells.bulletFactory.createShrink(ring));
      ring.endSequence();
      this.addAction(ring);
      this.angle -= 9.0F;
   }
}
