/*
 * Runs a staged boss attack. Fifteen new bullets sway, grow and are released, and then each sweep
 * bullet grows and drifts by its own offset, which is stepped on between bullets. Stream and
 * rotate steps follow, and finally each outer bullet turns once while an aimed-shot emitter runs
 * on it. Each bullet's own timing sits in a beginSequence/endSequence block or a callOn runnable,
 * and the boss's waits space the stages.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

import java.util.Iterator;

final class BossPatternBuilder$20
  implements Runnable
{
  // Called with the parameter holders themselves; the Configs are filled from them.
  BossPatternBuilder$20(BossPatternBuilder outer, BossPatternBuilder.SweepParams sweep, BossPatternBuilder.ScatterParams stream, BossPatternBuilder.StreamParams rotate, a_2 outerBullets, GameScreen gameScreen, GameStage stage, AimedShot.Params params) {
      this(outer, BossPatternBuilder.SweepConfig.of(sweep), BossPatternBuilder.StreamConfig.of(stream), BossPatternBuilder.RotateConfig.of(rotate), outerBullets, gameScreen, stage, params);
  }

  BossPatternBuilder$20(BossPatternBuilder outer, BossPatternBuilder.SweepConfig sweep, BossPatternBuilder.StreamConfig stream, BossPatternBuilder.RotateConfig rotate, a_2 outerBullets, GameScreen gameScreen, GameStage stage, AimedShot.Params params)
  {
    this.outer = outer;
    this.sweep = sweep;
    this.stream = stream;
    this.rotate = rotate;
    this.outerBullets = outerBullets;
    this.gameScreen = gameScreen;
    this.stage = stage;
    this.params = params;
  }
  
  @Override
  public final void run()
  {
    a_2 bullets = BossPatternBuilder.spawnBullets(this.outer, 15); 
    Iterator it = bullets.iterator(); 
    while(true) {
      if(it.hasNext()) {
          
        SpeedEntity bullet = (SpeedEntity)it.next(); 
        // Each bullet gets a 15-frame fade and a sway, and grows to baseSize + 20 over 60 frames,
        // while its sequence waits 10 frames before release.
        bullet.setOwner(this.outer); bullet.setFade(100.0F, 15);
        bullet.addAction(this.outer.effects.sway.start(bullet, 15.0F, 10.0F, AngleCache.DEFAULT, 20, Interpolation.f));
        bullet.addAction(this.outer.effects.growth.growTo(bullet, this.outer.baseSize + 20.0F, 60, Interpolation.f));
        bullet.beginSequence();
        bullet.waitFrames(10); 
        bullet.addAction(this.outer.factories.motion.release(bullet)); bullet.endSequence(); 
        continue;
      } else break;
    }
      this.outer.addAction(this.outer.factories.lifecycle.spawnAll(bullets));
      // The starting offset is built from (0, 1) and sweep.radius and is stepped on after each
      // bullet.
      Vector2 absoluteStart = new Vector2(0.0F, 1.0F).b(this.sweep.radius);
      
      Iterator it2 = this.sweep.bullets.iterator(); 
      while(true) {
      if(it2.hasNext()) {
        final SpeedEntity entity = (SpeedEntity)it2.next();
        // The offset is copied so each runnable keeps the one it was made with after absoluteStart
        // changes.
        final Vector2 offset = new Vector2(absoluteStart);
        this.outer.addAction(this.outer.factories.motion.callOn(entity, new Runnable() {
            @Override
            public final void run() {
              // Math.round(21.0F) is 21: the entity grows over 21 frames and then, after a
              // 21-frame wait, shrinks back to baseSize over 20, while the drift takes
              // sweep.duration - 1 frames.
              entity.addAction(outer.factories.sizing.resize(entity, outer.baseSize + 20.0F, Math.round(21.0F), sweep.interpolation)); entity.addAction(outer.factories.motion.driftBy(entity, offset, sweep.duration - 1, sweep.interpolation)); entity.waitFrames(Math.round(21.0F)); entity.addAction(outer.factories.sizing.resize(entity, outer.baseSize, 20, Interpolation.k_2)); entity.addAction(outer.factories.motion.release(entity));
            }

          }));
        // The step is 360 / size in floating point, so 7 bullets give 51.43. An empty list never
        // reaches this line.
        absoluteStart.f(360.0F / this.sweep.bullets.b);
        continue;
      } else break;
    } this.outer.waitFrames(Math.round(21.0F));
    // This follows a 21-frame wait for the sweep bullets' growth.
    BossPatternBuilder.runStream(this.outer, this.stream);
    // rotate runs 70 frames after the stream, and 60 more frames pass before the outer bullets
    // turn.
    this.outer.waitFrames(70); BossPatternBuilder.runRotate(this.outer, this.rotate);
    this.outer.waitFrames(60);
    Iterator it3 = this.outerBullets.iterator(); 
    while(true) {
      if(it3.hasNext()) {
        SpeedEntity outerBullet = (SpeedEntity)it3.next(); outerBullet.beginSequence();
        // Each outer bullet waits 21 frames and then turns 360 degrees over 49 frames, while the
        // emitter is given the same 49.
        outerBullet.waitFrames(Math.round(21.0F)); 
        // A new emitter is made for each outer bullet, so its shots take that bullet's position
        // and direction.
        BossPatternBuilder$20$2 spawner = new BossPatternBuilder$20$2(this, outerBullet);
        outerBullet.addAction(this.outer.factories.motion.rotateBy(outerBullet, 360.0F, Math.round(49.0F), Interpolation.d));
        outerBullet.addAction(this.outer.factories.lifecycle.emit(spawner, 2, Math.round(49.0F)));
        outerBullet.endSequence();
        continue;
      } else break;
    }
  }

  final BossPatternBuilder outer;
  final BossPatternBuilder.SweepConfig sweep;
  private BossPatternBuilder.StreamConfig stream;
  private BossPatternBuilder.RotateConfig rotate;
  private a_2 outerBullets;
  final GameScreen gameScreen;
  final GameStage stage;
  final AimedShot.Params params;
}
