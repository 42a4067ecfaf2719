/*
 * Each init can fire two rings of bulletsPerRing AimedShots from the owner's anchor. Set A is
 * skipped when timer.isFirst() and steps downward in angle, while set B is skipped when
 * timer.isLast() and steps upward. Each shot gets a spread motion whose starting speed depends on
 * timer progress. Both base angles and the shared bulletType colour are reset whenever
 * timer.isFirst(). A cast effect is added on every call, after which the timer is advanced.
 */
package com.symeto.stages.bosses.patterns;


import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.Utils.CyclicList;
import com.symeto.SymeTo.Utils.Cycler;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class SpinRingTask extends PooledItem {
   private CyclicList source;
   private int count;
   private int arms;
   private float speed;
   private int bulletsPerRing;
   private boolean blink;
   private BossStage owner;
   private GameScreen context;
   private AimedShot.AimedParams bulletType;
   private GameStage origin;
   /**
    * Built with count, and consulted through isFirst, isLast, progress, index and cycles to drive
    * the angle resets, skips, blinking and start speed.
    */
   private final Cycler timer;
   private float baseAngleA;
   private float baseAngleB;
   private boolean reversed;
   private ColorScheme pattern;

   SpinRingTask(BossStage owner, int count, int bulletsPerRing, int arms, AimedShot.AimedParams bulletType, CyclicList source, float speed, boolean blink, GameScreen context, GameStage origin, ColorScheme pattern) {
      this.owner = owner;
      this.count = count;
      this.bulletsPerRing = bulletsPerRing;
      this.arms = arms;
      this.bulletType = bulletType;
      this.source = source;
      this.speed = speed;
      this.blink = blink;
      this.context = context;
      this.origin = origin;
      this.pattern = pattern;
      this.timer = new Cycler(this.count);
      this.baseAngleA = 270.0F;
      this.baseAngleB = 270.0F;
      this.reversed = false;
   }

   @Override
   public final void init() {
      if (this.timer.isFirst()) {
         // With bulletsPerRing 8 and arms 2, the divisor is 16, so successive cycles start at 270,
         // 292.5, 315 and so on (22.5 times cycles).
         this.baseAngleA = 270.0F + 360.0F * this.timer.cycles / (this.bulletsPerRing * this.arms);
         this.baseAngleB = this.baseAngleA;
         // Changes the colour on the shared bulletType object, so shots created from it after this
         // point use the next ColorScheme's glow from source.
         this.bulletType.color = ((ColorScheme)this.source.next()).glow;
      }

      // Computed from 10, speed and timer.progress() through Interpolation.a, so it changes over
      // the cycle; every shot from this call shares it.
      float startSpeed = Interpolation.a.apply(10.0F, this.speed, this.timer.progress());
      boolean first = this.timer.isFirst();
      int i;
      AimedShot shot;
      // With blink on, index % 8 <= 4 fires on indices 0 to 4 of every 8 and skips 5 to 7.
      if (!first && (!this.blink || this.timer.index % 8 <= 4)) {
         for(i = 0; i < this.bulletsPerRing; ++i) {
            shot = this.context.charSelect.create(this.context, this.origin).withParams(this.bulletType);
            shot.setCenter(this.owner.getAnchor().position);
            shot.setRotationFromDegrees(this.baseAngleA);
            shot.addAction(this.owner.shapes.motions.spread(shot, startSpeed, this.speed, AngleCache.normal, 60, Interpolation.a));
            this.accept(shot);
            // After bulletsPerRing shots, baseAngleA has fallen by a full 360, so only the extra
            // drift below moves it between calls.
            this.baseAngleA -= 360.0F / this.bulletsPerRing;
         }
      }

      if (!this.timer.isLast()) {
         // Adds a further drift; with bulletsPerRing 8 and count 5, this is 45 / 4 = 11.25 degrees
         // per call.
         this.baseAngleA -= 360.0F / this.bulletsPerRing / (this.count - 1);
      }

      if (!this.timer.isLast() && (!this.blink || this.timer.index % 8 <= 4)) {
         for(i = 0; i < this.bulletsPerRing; ++i) {
            shot = this.context.charSelect.create(this.context, this.origin).withParams(this.bulletType);
            shot.setCenter(this.owner.getAnchor().position);
            shot.setRotationFromDegrees(this.baseAngleB);
            shot.addAction(this.owner.shapes.motions.spread(shot, startSpeed, this.speed, AngleCache.normal, 60, Interpolation.a));
            this.accept(shot);
            // Mirrors set A; over a full ring, baseAngleB rises by 360, and the drift below turns
            // it the opposite way to A.
            this.baseAngleB += 360.0F / this.bulletsPerRing;
         }
      }

      if (!this.timer.isLast()) {
         this.baseAngleB += 360.0F / this.bulletsPerRing / (this.count - 1);
      }

      this.timer.advance();
      if (this.timer.isLast()) {
         this.reversed = !this.reversed;
      }

      // Added on every init, including calls where both rings are skipped.
      this.accept(this.context.titleMenu.spellMaker.castEffects.create(this.context, this.origin, this.owner.getAnchor(), this.pattern.glow, this.context.loader.table.entry.ring));
   }
}
