/*
 * Builds a mirrored boss attack in which a moving pattern carries a glowing shot that shifts
 * between depths. The constructor creates the inner ShotSequence, registers it as a child and in
 * the chain, and then records a looping movement cycle. Both loops are timed from the shared
 * interval, and the right flag picks which half of each cycle runs first. When the shot is paused,
 * its depth loop is replaced by scatter and fade actions that read offsets from the screen's lives
 * tracker.
 */
package com.symeto.bossattack;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.PositionOffsets;
import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameConstants;
import com.symeto.GameScreen;

public final class BurstPattern extends Bullet2 {
   /**
    * Static and non-final, and read only inside constructors, so a new value affects only patterns
    * built afterward. Integer division sets the step lengths: 60 gives 30 and 15 frames, and any
    * value below 4 makes the quarter steps zero.
    */
   public static int interval = 60;
   private final GameScreen screen;

   public BurstPattern(GameScreen game, GameStage stage, Color color, boolean right) {
      super(game, stage);
      this.screen = game;
      ShotSequence sequence = new ShotSequence(game, stage, color, right);
      // The child is linked to its parent and queued as a pending child before its chain action is
      // added, so the sequence exists before the loop starts.
      sequence.setParent(this);
      this.addPendingChild(sequence);
      this.addAction(this.spawnRegistry.chain.attach(sequence));
      this.beginLoop();
      // the right-hand pattern starts one step later in the same movement cycle
      if (!right) {
         // With interval 60, each 140-unit sideways move lasts 30 frames and each 20-unit bob
         // lasts 15 frames, followed by an equal 15-frame wait.
         this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.right140, interval / 2, Interpolation.d));
         this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.up20, interval / 4, Interpolation.d));
         this.waitFrames(interval / 4);
         this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.down20, interval / 4, Interpolation.d));
         this.waitFrames(interval / 4);
      }

      // Both sides run this leftward step with its down-then-up bob, which is the reverse of the
      // rightward step's up-then-down order.
      this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.left140, interval / 2, Interpolation.d));
      this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.down20, interval / 4, Interpolation.d));
      this.waitFrames(interval / 4);
      this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.up20, interval / 4, Interpolation.d));
      this.waitFrames(interval / 4);
      if (right) {
         this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.right140, interval / 2, Interpolation.d));
         this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.up20, interval / 4, Interpolation.d));
         this.waitFrames(interval / 4);
         this.addAction(this.spriteFactory.mover.moveTo(this, PositionOffsets.down20, interval / 4, Interpolation.d));
         this.waitFrames(interval / 4);
      }

      this.endLoop();
   }

   final class ShotSequence extends Bullet {
      /**
       * Keeps the enclosing pattern so pause can reach its screen.
       */
      private BurstPattern owner;

      public ShotSequence(GameScreen game, GameStage stage, Color color, boolean right) {
         super(game, stage);
         this.owner = BurstPattern.this;
         this.activateIfMatch(this.assets2.atlas.bulletFrame);
         this.setColor(color);
         this.setBodyFrames(this.assets2.atlas.glowFrame);
         this.moveTo(0.0F, 0.0F);
         this.layer = GameConstants.DEPTH_FAR;
         this.flash(color, 0.0F);
         this.addAction(this.spawnRegistry.jitter.createAt(this, 5.0F, 0));
         this.addAction(this.spawnRegistry.pulse.create(this, 15.0F, 15.0F, 30, Interpolation.f));
         this.addAction(this.spawnRegistry.sway.create(this, 50.0F, 30, Interpolation.f));
         this.beginLoop();
         // Mirrors the parent's cycle: the left side goes to the middle depth first, and the right
         // side goes to the near depth first, with each step lasting half an interval.
         if (!right) {
            this.addAction(this.spriteFactory.mover.moveTo(this, GameConstants.DEPTH_MID));
            this.waitFrames(BurstPattern.interval / 2);
         }

         this.addAction(this.spriteFactory.mover.moveTo(this, GameConstants.DEPTH_NEAR));
         this.waitFrames(BurstPattern.interval / 2);
         if (right) {
            this.addAction(this.spriteFactory.mover.moveTo(this, GameConstants.DEPTH_MID));
            this.waitFrames(BurstPattern.interval / 2);
         }

         this.endLoop();
      }

      @Override
      public final void pause() {
         // Clears the queued events first, then adds the scatter and fade actions built from the
         // same offsets array.
         this.clearEvents();
         float[] offsetList = this.owner.screen.livesTracker.offsets;
         this.addAction(this.spriteFactory.scatter.create(this, offsetList));
         this.addAction(this.spriteFactory.scatter.attach(this, offsetList));
         this.addAction(this.spriteFactory.fader.create(this, offsetList));
         // This 20-frame wait is fixed and does not scale with interval.
         this.waitFrames(20);
      }
   }
}
