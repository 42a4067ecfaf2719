/*
 * Scripts one boss attack: five bullets are spawned with a fade and put through a wave step at
 * distances of 200 to 350. They are then released and fired as bursts group by group, centre
 * first, after which a second forked task works on the same groups and the boss steps in and back
 * out. All steps go through the outer builder, where addAction and waitFrames calls are
 * interleaved so each wait spaces out the actions after it.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.direction.Direction;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;
import com.symeto.effects.BurstShot.BurstParams;

import java.util.Iterator;

final class BossPatternBuilder$16
  implements Runnable
{
  BossPatternBuilder$16(BossPatternBuilder outer, GameScreen gameScreen, GameStage stage)
  {
    this.outer = outer;
    this.gameScreen = gameScreen;
    this.screen = gameScreen;
    this.stage = stage;
  }
  
  @Override
  public final void run()
  {
    a_2 bullets = BossPatternBuilder.spawnBullets(this.outer, 5); 
    final a_2 groups = new a_2<>(); 
    a_2 centerGroup = new a_2<>(); 
    a_2 innerGroup = new a_2<>(); 
    a_2 outerGroup = new a_2<>(); 
    // Indices 0 and 4 form the outer pair and 1 and 3 the inner pair, while 2 stands alone, so
    // each group is symmetric about the middle bullet.
    outerGroup.a(bullets.a(0));
    innerGroup.a(bullets.a(1));
    centerGroup.a(bullets.a(2));
    innerGroup.a(bullets.a(3));
    outerGroup.a(bullets.a(4));
    // This order matters: the forked loop fires the groups in it, centre first.
    groups.a(centerGroup); groups.a(innerGroup); groups.a(outerGroup); 
    Iterator itr = bullets.iterator();
    while(itr.hasNext()) {
      ((SpeedEntity)itr.next()).setFade(100.0F, 15);
    }
    this.outer.addAction(this.outer.factories.lifecycle.spawnAll(bullets));
    this.outer.waitFrames(1);
    this.outer.addAction(this.outer.factories.behaviour.face(this.outer, Direction.BOTTOM)); 
    // The wave lasts 30 frames, which the wait right after it matches before the bullets are
    // released.
    BossPatternBuilder.WaveConfig wave = new BossPatternBuilder.WaveConfig((byte)0); wave.bullets = bullets; wave.minDistance = 200.0F; wave.maxDistance = 350.0F; wave.duration = 30; 
    BossPatternBuilder.runWave(this.outer, wave);
    this.outer.waitFrames(30);
    Iterator it = bullets.iterator(); 
    while(it.hasNext()) {
      TransformActor actor = (TransformActor)it.next();
      this.outer.addAction(this.outer.factories.motion.release(actor));
    }
    // Every group in the fork shares this one config, and only its bullets field changes on each
    // pass.
    final BossPatternBuilder.BurstConfig burst = new BossPatternBuilder.BurstConfig((byte)0); burst.size = 8.0F; burst.speed = 100.0F; burst.duration = 50; burst.interpolation = Interpolation.n; burst.color = com.badlogic.gdx.graphics.Color.h; burst.layer = GameConstants.BULLET_LAYER; 
    this.outer.addAction(this.outer.factories.tasks.fork(this.outer, new Runnable() {
        @Override
        public final void run() {
          int i = 0;
          Iterator it = groups.iterator();
          while(it.hasNext()) {
            a_2 group = (a_2)it.next();
            burst.bullets = group;
            BossPatternBuilder.RunBurst(outer, burst);
            outer.spawnGroup(15, i, groups.b, Interpolation.a);
            i += 1;
          }
          
        }

      }));
    // 65 frames is longer than the 50-frame burst duration set above.
    this.outer.waitFrames(65);
    BurstParams burstParams = new BurstParams(); 
    burstParams.size = 8.0F; 
    burstParams.color = Colors.SHOT; 
    burstParams.layer = GameConstants.BULLET_LAYER; 
    this.outer.addAction(this.outer.factories.tasks.fork(this.outer, new BossPatternBuilder$16$2(this, groups, burstParams))); 
    this.outer.addAction(this.outer.factories.motion.moveBy(this.outer, PositionOffsets.STEP_IN, 15, Interpolation.k_2));
    // The two waits add up to 35 frames after the 15-frame step in, before the step out.
    this.outer.waitFrames(20); this.outer.waitFrames(15);
    this.outer.addAction(this.outer.factories.motion.moveBy(this.outer, PositionOffsets.STEP_OUT, 10, Interpolation.j));
    // 10 frames cover the step out, and 140 more end the pattern.
    this.outer.waitFrames(10); this.outer.waitFrames(140);
  }
  
  final BossPatternBuilder outer;
  final GameScreen gameScreen;
  /** gameScreen under the name the drift particles read it by. */
  final GameScreen screen;
  final GameStage stage;
}
