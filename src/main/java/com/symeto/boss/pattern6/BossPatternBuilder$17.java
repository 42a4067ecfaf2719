/*
 * Scripts a longer boss phase. The boss aims at the session target, shakes, charges and runs a
 * phase on its bullets, then makes a random move inside target, turns the head bullet, attaches
 * spin and runs the orbit and wave steps. Two forked tasks then walk the same groups: one fires
 * bursts at once and the other fires aimed shots 40 frames later. Meanwhile the main sequence
 * waits 175 frames before a rotate step, a last charge and a move to a fixed grid point. The first
 * constructor turns parameter holders into configs, and the second stores them.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.actions.BulletFactory;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.shots.enemy.bullets.spiral.aimed.AimParams;

import java.util.Iterator;

final class BossPatternBuilder$17
  implements Runnable
{
  // Called with the parameter holder itself; the Config is filled from it.
  BossPatternBuilder$17(BossPatternBuilder outer, GameScreen gameScreen, BossPatternBuilder.SpinParams phase, a_2 bullets, RectGenerator target, Bullet2 head, Bullet2 spin, BossPatternBuilder.TetherParams orbit, BossPatternBuilder.FanParams wave, a_2 groups, BossPatternBuilder.RingParams burst, AimParams aimParams, BossPatternBuilder.StreamParams rotate, GameStage stage) {
      this(outer, gameScreen, BossPatternBuilder.PhaseConfig.of(phase), bullets, target, head, spin, BossPatternBuilder.OrbitConfig.of(orbit), BossPatternBuilder.WaveConfig.of(wave), groups, BossPatternBuilder.BurstConfig.of(burst), aimParams, BossPatternBuilder.RotateConfig.of(rotate), stage);
  }

  BossPatternBuilder$17(BossPatternBuilder outer, GameScreen gameScreen, BossPatternBuilder.PhaseConfig phase, a_2 bullets, RectGenerator target, Bullet2 head, Bullet2 spin, BossPatternBuilder.OrbitConfig orbit, BossPatternBuilder.WaveConfig wave, a_2 groups, BossPatternBuilder.BurstConfig burst, AimParams aimParams, BossPatternBuilder.RotateConfig rotate, GameStage stage)
  {
    this.outer = outer;
    this.gameScreen = gameScreen;
    this.phase = phase;
    this.bullets = bullets;
    this.target = target;
    this.head = head;
    this.spin = spin;
    this.orbit = orbit;
    this.wave = wave;
    this.groups = groups;
    this.burst = burst;
    this.aimParams = aimParams;
    this.rotate = rotate;
    this.stage = stage;
  }
  
  @Override
  public final void run()
  {
    // Aiming takes 50 frames and the shake takes 25, and the 50-frame wait below lets both run
    // before the charge.
    this.outer.addAction(this.outer.factories.behaviour.aimAt(this.outer, this.gameScreen.gameSession.target.position, 50, Bullet.Mode.TRACKING, 40.0F));
    this.outer.addAction(this.outer.factories.behaviour.shake(this.outer, this.outer.shakeStrength, 30.0F, 25));
    this.outer.waitFrames(50); this.outer.addAction(this.outer.factories.behaviour.charge((TransformActor)this.outer));
    // phase is a stored config, and its bullets and duration are overwritten here each time run
    // executes.
    this.phase.bullets = this.bullets; this.phase.duration = 50; BossPatternBuilder.runPhase(this.outer, this.phase);
    BulletFactory motion = this.outer.factories.motion;
    Interpolation.l interpolation = Interpolation.f;
    // Each field is set after obtain so that no value from the action's earlier use carries over.
    BulletFactory.RandomMoveAction move = motion.randomMovePool.obtain();
    move.actor = this.outer;
    move.area = this.target;
    move.distance = 150.0F;
    move.duration = 60;
    move.interpolation = interpolation;
    move.context = motion.context;
    this.outer.addAction(move);
    // The 60-frame wait matches move.duration, so reset comes after the random move.
    this.outer.waitFrames(60); this.outer.addAction(this.outer.factories.behaviour.reset((TransformActor)this.outer));
    this.outer.waitFrames(10); this.outer.addAction(this.outer.factories.motion.call(new Runnable() {
        @Override
        public final void run() {
          // Adding 180 degrees to the angle from angleTo points the head the opposite way, and
          // updateDirection runs only after the rotation is set.
          head.setRotation(gameScreen.geometry.angleTo(head) + 180.0F); head.updateDirection();
        }

      }));
    // One frame separates the head turn from attaching spin.
    this.outer.waitFrames(1);
    this.outer.addAction(this.outer.factories.behaviour.attach(this.outer, this.spin));
    BossPatternBuilder.runOrbit(this.outer, this.orbit);
    BossPatternBuilder.runWave(this.outer, this.wave);
    this.outer.waitFrames(25);
    // burst is one shared config: each pass sets its bullets to the next group before RunBurst, so
    // these calls must stay in this order.
    this.outer.addAction(this.outer.factories.tasks.fork(this.outer, new Runnable() {
        @Override
        public final void run() {
          int i1 = 0;
          Iterator it = groups.iterator();
          while(it.hasNext()) {
            a_2 group = (a_2)it.next();
            burst.bullets = group;
            BossPatternBuilder.RunBurst(outer, burst);
            // Receives the running index i1, which counts 0, 1, 2 in iteration order, together
            // with groups.b.
            outer.spawnGroup(15, i1, groups.b, Interpolation.a);
            i1 += 1;
          }
          
        }

      }));
    this.outer.addAction(this.outer.factories.tasks.fork(this.outer, new Runnable() {
        @Override
        public final void run() {
          // This task waits 40 frames, so its aimed shots come after the bursts forked just before
          // it.
          outer.waitFrames(40);
          int i1 = 0;
          Iterator it = groups.iterator();
          while(it.hasNext()) {
            a_2 group = (a_2)it.next();
            // Unlike burst, a fresh AimConfig is built for each group, and only aimParams is
            // shared.
            BossPatternBuilder.AimConfig aim = new BossPatternBuilder.AimConfig((byte)0); aim.bullets = group; aim.params = aimParams; 
            BossPatternBuilder.runAim(outer, aim);
            outer.spawnGroup(15, i1, groups.b, Interpolation.a);
            i1 += 1;
          }
          
        }

      }));
    // The main sequence waits 175 frames while the two forks above run on their own.
    this.outer.waitFrames(175);
    BossPatternBuilder.runRotate(this.outer, this.rotate);
    this.outer.waitFrames(10); this.outer.addAction(this.outer.factories.behaviour.charge((TransformActor)this.outer));
    // The boss returns to grid point (0, 25) over 50 frames, and the last wait is just as long.
    this.outer.addAction(this.outer.factories.motion.moveTo(this.outer, this.stage.grid.pointAt(0, 25), 50, Interpolation.d));
    this.outer.waitFrames(50);
  }
  
  final BossPatternBuilder outer;
  final GameScreen gameScreen;
  private BossPatternBuilder.PhaseConfig phase;
  private a_2 bullets;
  private RectGenerator target;
  final Bullet2 head;
  private Bullet2 spin;
  private BossPatternBuilder.OrbitConfig orbit;
  private BossPatternBuilder.WaveConfig wave;
  final a_2 groups;
  final BossPatternBuilder.BurstConfig burst;
  final AimParams aimParams;
  private BossPatternBuilder.RotateConfig rotate;
  private GameStage stage;
}
