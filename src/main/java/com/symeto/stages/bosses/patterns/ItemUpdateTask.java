/*
 * Update hook that, for each actor passed to update, builds an AimedShot through charSelect with
 * the stored params. It centres the shot on the actor, points it at 270 degrees, gives it a move
 * motion with speed 5 and passes it to addAction. Each call makes exactly one new shot, and
 * nothing is kept between calls, so the shot count follows the number of update calls.
 */
package com.symeto.stages.bosses.patterns;


import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.UpdateTask;
import com.symeto.GameScreen;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.effects.AimedShot;

final class ItemUpdateTask extends UpdateTask {
   private BossStage boss;
   private GameScreen screen;
   private GameStage stage;
   private AimedShot.AimedParams params;

   ItemUpdateTask(BossStage boss, GameScreen screen, GameStage stage, AimedShot.AimedParams params) {
      this.boss = boss;
      this.screen = screen;
      this.stage = stage;
      this.params = params;
   }

   @Override
   public final void update(TransformActor actor) {
      AimedShot shot = this.screen.charSelect.create(this.screen, this.stage).withParams(this.params);
      // The shot starts where the actor is at the moment of this call, so later movement of the
      // actor does not shift it.
      shot.setCenter(actor.position);
      shot.setRotationFromDegrees(270.0F);
      shot.addAction(this.boss.shapes.motions.move(shot, 5.0F, AngleCache.normal));
      this.addAction((Bullet2)shot);
   }
}
