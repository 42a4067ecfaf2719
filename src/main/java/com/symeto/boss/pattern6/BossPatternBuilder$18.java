/*
 * Sweeps the start bullets from radius 150 in to 0 over 30 frames, then forks a task that bursts
 * the groups while the boss flashes, shakes and spins twice. It then resets the boss and attaches
 * a pooled orbit action to it.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.bullet.factory.BulletFactory2;

final class BossPatternBuilder$18
  implements Runnable
{
  // Called with the parameter holder itself; the Config is filled from it.
  BossPatternBuilder$18(BossPatternBuilder outer, a_2 starts, a_2 groups, BossPatternBuilder.RingParams burst) {
      this(outer, starts, groups, BossPatternBuilder.BurstConfig.of(burst));
  }

  BossPatternBuilder$18(BossPatternBuilder outer, a_2 starts, a_2 groups, BossPatternBuilder.BurstConfig burst)
  {
    this.outer = outer;
    this.starts = starts;
    this.groups = groups;
    this.burst = burst;
  }
  
  @Override
  public final void run()
  {
    BossPatternBuilder.SweepConfig b = new BossPatternBuilder.SweepConfig((byte)0); 
    b.bullets = starts; 
    b.radius = 150.0F; 
    b.targetRadius = 0.0F; 
    b.duration = 30; 
    b.interpolation = Interpolation.d; 
    // The 30-frame wait matches the sweep duration, so the burst task starts once the sweep has
    // run.
    BossPatternBuilder.runSweep(this.outer, b); this.outer.waitFrames(30); 
    this.outer.addAction(this.outer.factories.tasks.fork(this.outer, new BossPatternBuilder$18$1(this))); 
    
    { int i = 0;
      // There are two cycles of 35 frames each, a 30-frame full turn plus 5 frames, so 70 frames
      // in all.
      while(true)
      if(i < 2) {
        this.outer.addAction(this.outer.factories.behaviour.flash((TransformActor)this.outer));
        this.outer.addAction(this.outer.factories.behaviour.shake(this.outer, this.outer.shakeStrength, 30.0F, 30));
        this.outer.addAction(this.outer.factories.motion.rotateBy(this.outer, 360.0F, 30, Interpolation.d));
        this.outer.waitFrames(35);
         ++i;
      }
      else break;
    
    } this.outer.addAction(this.outer.factories.behaviour.reset((TransformActor)this.outer)); this.outer.waitFrames(20);
    BulletFactory2 behaviour = this.outer.factories.behaviour;
    // The orbit action comes from a pool, so its context and actor are replaced here before it is
    // added.
    BulletFactory2.OrbitBullet orbit = behaviour.orbitPool.obtain();
    orbit.context = behaviour.context;
    orbit.actor = this.outer;
    this.outer.addAction(orbit);
  }
  
  final BossPatternBuilder outer;
  private a_2 starts;
  final a_2 groups;
  final BossPatternBuilder.BurstConfig burst;
}
