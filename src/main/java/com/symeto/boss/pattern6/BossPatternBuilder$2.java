/*
 * Plays one spiral-dash sequence for a single bullet. A point near the player is picked, the
 * bullet and boss both move by offA, and after a charge the bullet moves to that point, emitting
 * onBurst trail shots, before a deflect spawn runs on it. The boss meanwhile streams a spiral from
 * the bullet, moves by comb and finally sets flag. The bullet's own actions, a forked boss task
 * and the boss's main sequence run side by side. They line up because each counts approachFrames,
 * chargeFrames and spiralSteps. The first constructor turns a parameter holder into the config.
 */
package com.symeto.boss.pattern6;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.ReflectionCalculator;
import com.symeto.SymeTo.anchors.Colors;
import com.symeto.SymeTo.bullet.entity.SpeedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.geometry.CircleGenerator;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.shots.enemy.bullets.spiral.SpiralShot;

final class BossPatternBuilder$2
  implements Runnable
{
  // Called with the parameter holder itself; the Config is filled from it.
  BossPatternBuilder$2(BossPatternBuilder outer, CircleGenerator circle, BossPatternBuilder.SpiralParams spiral, SpeedEntity bullet, int targetIndex, BooleanState enabledFlag, BooleanState flag) {
      this(outer, circle, BossPatternBuilder.SpiralConfig.of(spiral), bullet, targetIndex, enabledFlag, flag);
  }

  BossPatternBuilder$2(BossPatternBuilder outer, CircleGenerator circle, BossPatternBuilder.SpiralConfig spiral, SpeedEntity bullet, int targetIndex, BooleanState enabledFlag, BooleanState flag)
  {
    this.outer = outer;
    this.circle = circle;
    this.spiral = spiral;
    this.bullet = bullet;
    this.targetIndex = targetIndex;
    this.enabledFlag = enabledFlag;
    this.flag = flag;
  }
  
  @Override
  public final void run()
  {
    // target is the boss's own position, and start is the player's.
    Vector2 start = this.outer.stage.player.position; final Vector2 target = this.outer.position;
    this.circle.set(start, 20.0F);
    
    // off, a random point taken from the circle placed at the player, is where the bullet later
    // moves.
    final Vector2 off = this.circle.randomPoint(this.outer.screen.random, true);
    // clamp runs before any distance is measured, so dist and every step count below use off as
    // clamp leaves it.
    this.outer.screen.geometry.clamp(this.outer.stage.bounds, target, off, 0.0F);
    GameScreen screen = this.outer.screen;
    float dist = (float)ReflectionCalculator.distance(off, target);
    
    final Vector2 comb = new Vector2(off).b(target).c(dist / 10.0F);
    // offA is built from comb with 180.0F, and the boss and the bullet both move by it over
    // approachFrames.
    final Vector2 offA = new Vector2(comb).f(180.0F);
    
    // The step count rounds up and is at least 1: dist 95 with stepLength 20 gives ceil(4.75) = 5,
    // and dist 0 gives 1.
    final int spiralSteps = Math.max((int)Math.ceil(dist / this.spiral.stepLength), 1);
    // dodge treats comb.c() the same way, so the boss's move by comb never gets zero frames.
    final int dodge = Math.max((int)Math.ceil(comb.c() / this.spiral.stepLength), 1);
    a_2 list = new a_2<>();
    list.a(this.bullet);
    
    final SpiralShot.Params spiralParams = new SpiralShot.Params(); 
    spiralParams.speed = this.spiral.spiralSpeed;
    spiralParams.acceleration = this.spiral.spiralAcceleration; 
    spiralParams.color = this.spiral.spiralColor; 
    spiralParams.layer = this.spiral.spiralLayer;
    spiralParams.startAngle = this.spiral.spiralStartAngle;
    spiralParams.angleStep = this.spiral.spiralAngleStep;
    spiralParams.arms = this.spiral.spiralArms;
    spiralParams.delay = this.spiral.chargeFrames; 
    // count is spiralSteps, the same number of frames the bullet spends moving to off.
    spiralParams.count = spiralSteps;
    
    // Leaves a short-lived, non-colliding aimed shot at the bullet's position
    final PooledItem onBurst = new PooledItem() {
        @Override
        public final void init() {
          AimedShot.Params burstParams = new AimedShot.Params(); 
          burstParams.size = 15.0F;
          burstParams.color = Colors.SHOT; 
          // The shot is put on the layer just below the bullet's.
          burstParams.layer = bullet.layer - 1;
          
          AimedShot shot = new AimedShot(outer.screen, outer.stage).configure(burstParams);
          
          shot.setPosition(bullet.position); shot.beginSequence();
          // The shot shrinks to 0 over 60 frames, has collision switched off at frame 30 and is
          // despawned at frame 60.
          shot.addAction(outer.factories.sizing.resize(shot, 0.0F, 60, Interpolation.k_2));
          
          shot.waitFrames(30); shot.addAction(outer.factories.collision.setEnabled(shot, false)); 
          shot.waitFrames(30); shot.addAction(outer.factories.lifecycle.despawn(shot)); shot.endSequence(); 
          
          bind(shot);
        }

      };
    
    this.outer.addAction(this.outer.factories.motion.callOn(bullet, 
                                    new Runnable() {
                                      @Override
                                      public final void run() {
                                        bullet.addAction(outer.factories.sizing.resize(bullet, outer.baseSize, spiral.approachFrames, Interpolation.f)); 
                                        bullet.addAction(outer.factories.motion.driftBy(bullet, offA, spiral.approachFrames, Interpolation.f));
                                        // The bullet waits approachFrames plus chargeFrames and
                                        // then moves to off in spiralSteps frames, the same span
                                        // the trail emitter is given.
                                        bullet.waitFrames(spiral.approachFrames); bullet.waitFrames(spiral.chargeFrames); bullet.addAction(outer.factories.motion.moveTo(bullet, off, spiralSteps, Interpolation.d));
                                        bullet.addAction(outer.factories.motion.emitTrail(bullet, onBurst, 60.0F, spiralSteps)); bullet.addAction(outer.factories.motion.release(bullet));
                                        // This waits out the move and the deflect delay and active
                                        // frames before the check below.
                                        bullet.waitFrames(spiralSteps + spiral.deflectActiveFrames + spiral.deflectDelayFrames);
                                        // Only the run where spiral.bullets.b equals targetIndex
                                        // sets enabledFlag.
                                        if(spiral.bullets.b == targetIndex) bullet.addAction(outer.factories.flags.set(enabledFlag, true));
                                      }

                                    }));
    this.outer.addAction(this.outer.factories.tasks.fork(this.outer, new Runnable() {
        @Override
        public final void run() {
          // These are the same three waits as the bullet's, so the deflect spawn lines up with the
          // end of the bullet's move to off.
          outer.waitFrames(spiral.approachFrames);
          outer.waitFrames(spiral.chargeFrames);
          outer.waitFrames(spiralSteps);
          BossPatternBuilder.DeflectConfig param = new BossPatternBuilder.DeflectConfig((byte)0);
          a_2 list = new a_2<>();
          list.a(bullet); 
          param.bullets = list; 
          param.acceleration = spiral.deflectAcceleration; 
          param.speed = spiral.deflectSpeed;
          param.angleOffset = spiral.deflectAngleOffset;
          param.spread = spiral.deflectSpread; 
          param.count = spiral.deflectCount;
          param.delayFrames = spiral.deflectDelayFrames; 
          param.activeFrames = spiral.deflectActiveFrames;
          param.style = spiral.deflectStyle;
          BossPatternBuilder.runSpawn(outer, param);
        }

      })); 
    this.outer.addAction(this.outer.factories.motion.moveBy(this.outer, offA, this.spiral.approachFrames, Interpolation.f));
    
    // The boss starts streaming after the approach, while the bullet is still in its charge wait.
    this.outer.waitFrames(this.spiral.approachFrames); 
    BossPatternBuilder.StreamConfig stream = new BossPatternBuilder.StreamConfig((byte)0); 
    stream.bullets = list; 
    stream.interval = this.spiral.streamInterval; 
    stream.duration = this.spiral.streamDuration; 
    stream.spiralParams = spiralParams; 
    BossPatternBuilder.runStream(this.outer, stream);
    // After chargeFrames the boss moves by comb over dodge frames, and flag is set only after a
    // wait of the same length.
    this.outer.waitFrames(this.spiral.chargeFrames); this.outer.addAction(this.outer.factories.motion.moveBy(this.outer, comb, dodge, Interpolation.e));
    
    this.outer.waitFrames(dodge); 
    this.outer.addAction(this.outer.factories.flags.set(this.flag, true));
  }
  
  final BossPatternBuilder outer;
  private CircleGenerator circle;
  final BossPatternBuilder.SpiralConfig spiral;
  final SpeedEntity bullet;
  
  final int targetIndex;
  final BooleanState enabledFlag;
  private BooleanState flag;
}
