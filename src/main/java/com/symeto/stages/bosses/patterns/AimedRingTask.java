/*
 * For each of the first three entries of points, fires three AimedShot bullets 120 degrees apart
 * from that entry offset by the boss position, gives each a wobble wave and a spread motion, and
 * passes them to accept. One shot effect is then added for each entry, tied to that entry's last
 * bullet. The angle field survives between init calls and grows by 5 after each, so each volley is
 * turned 5 degrees from the one before.
 */
package com.symeto.stages.bosses.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class AimedRingTask extends PooledItem {
   private BossStage boss;
   private com.badlogic.gdx.utils.a_2 points;
   private GameScreen screen;
   private GameStage stage;
   private AimedShot.AimedParams params;
   private ColorScheme colors;
   /**
    * Starting rotation in degrees for each trio: 90 on the first init, 95 on the second, 100 on
    * the third.
    */
   private float angle = 90.0F;

   AimedRingTask(BossStage boss, com.badlogic.gdx.utils.a_2 points, GameScreen screen, GameStage stage, AimedShot.AimedParams params, ColorScheme colors) {
      this.boss = boss;
      this.points = points;
      this.screen = screen;
      this.stage = stage;
      this.params = params;
      this.colors = colors;
   }

   @Override
   public final void init() {
      for(int i = 0; i < 3; ++i) {
         Vector2 point = (Vector2)this.points.a(i);
         // Every point restarts from the same angle, so on the first call all three trios use 90,
         // 210 and 330.
         float shotAngle = this.angle;

         AimedShot shot = null;

         for(int j = 0; j < 3; ++j) {
            shot = (new AimedShot(this.screen, this.stage)).withParams(this.params);
            shot.setSpeedScale(0.5F);
            shot.setPosition(point.a + this.boss.position.a, point.b + this.boss.position.b);
            shot.setRotationFromDegrees(shotAngle);
            shot.addAction(this.boss.shapes.wobble.wave(shot, 1.0F, 120, Interpolation.a));
            shot.addAction(this.boss.shapes.motions.spread(shot, 5.0F, 2.0F, AngleCache.normal, 30, Interpolation.a));
            this.accept(shot);
            shotAngle += 120.0F;
         }

         // Here shot is the third bullet of the trio, at angle plus 240; the inner loop always
         // runs three times, so it is never null.
         this.accept(this.screen.titleMenu.spellMaker.shotEffects.create(this.screen, this.stage, shot, this.colors.glow, this.screen.loader.table.entry.value));
      }

      this.angle += 5.0F;
   }
}
