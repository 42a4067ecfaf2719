package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.shot.pattern.LaserShot;

/**
 * Pool of LaserShot objects. Each obtain method takes one from obtain3, sets its look, calls
 * initialize with the caller's context, and only then assigns the stage.
 */
public final class LaserFactory extends ReferencedPool {
   private final GameScreen context;

   /**
    * The stored context is used only by newObject2. The obtain methods use their own context
    * argument, which need not be the same object.
    */
   public LaserFactory(GameScreen context) {
      super(100, LaserShot.class);
      this.context = context;
   }

   /**
    * Sets no region, overlay, scale or rotation. The shot keeps whatever those fields already hold
    * on the pooled instance, unless initialize changes them.
    */
   public final LaserShot obtainPlain(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainBoxed(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.boxedRegion);
      bullet.setOverlayRegion(context.loader.sprites.boxedOverlay);
      bullet.scaleX2 = 3.0F;
      bullet.scaleY2 = 3.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainOutlined(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.outlinedRegion);
      bullet.setOverlayRegion(context.loader.sprites.outlinedOverlay);
      bullet.scaleX2 = 3.0F;
      bullet.scaleY2 = 1.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   /**
    * Unlike the boxed and outlined variants, scaleX2 and the overlay region are not set here.
    */
   public final LaserShot obtainThin(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.laserSprites.thinRegion);
      bullet.scaleY2 = 1.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainWide(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.wideRegion);
      bullet.setOverlayRegion(context.loader.sprites.wideOverlay);
      bullet.scaleY2 = 1.0F;
      bullet.widthScale = 7.6842103F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   /**
    * Only the two rotated variants call setRotation, and no variant resets it. A reused instance
    * can therefore still carry 45 or 180 degrees, unless initialize clears it.
    */
   public final LaserShot obtainRotated45(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRotation(45.0F);
      bullet.setRegion(context.loader.laserSprites.diagonalRegion);
      bullet.scaleY2 = 2.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainTall(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.laserSprites.tallRegion);
      bullet.scaleY2 = 2.0F;
      bullet.widthScale = 1.875F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainShadowed(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.shadowedRegion);
      bullet.setOverlayRegion(context.loader.sprites.shadowedOverlay);
      bullet.scaleX2 = 3.0F;
      bullet.scaleY2 = 3.0F;
      bullet.widthScale = 1.0F;
      bullet.heightScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainStroked(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.strokedRegion);
      bullet.setOverlayRegion(context.loader.sprites.strokedOverlay);
      bullet.scaleX2 = 3.0F;
      bullet.scaleY2 = 1.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   /**
    * widthScale is the region's width-to-height ratio, computed with float division. A 64x16
    * region gives 4.0. A zero regionHeight yields Infinity or NaN rather than an exception.
    */
   public final LaserShot obtainTextureScaled(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.scaledRegion);
      bullet.setOverlayRegion(context.loader.sprites.scaledOverlay);
      bullet.scaleX2 = 3.0F;
      bullet.scaleY2 = 3.0F;
      bullet.widthScale = (float)context.loader.sprites.scaledRegion.C / context.loader.sprites.scaledRegion.D;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   /**
    * Uses the same ratio rule as obtainTextureScaled, applied to reversedRegion, plus a 180-degree
    * rotation.
    */
   public final LaserShot obtainRotated180(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.reversedRegion);
      bullet.setOverlayRegion(context.loader.sprites.reversedOverlay);
      bullet.setRotation(180.0F);
      bullet.scaleX2 = 3.0F;
      bullet.scaleY2 = 3.0F;
      bullet.widthScale = (float)context.loader.sprites.reversedRegion.C / context.loader.sprites.reversedRegion.D;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainSmall(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.smallRegion);
      bullet.setOverlayRegion(context.loader.sprites.smallOverlay);
      bullet.scaleX2 = 2.0F;
      bullet.scaleY2 = 2.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainMarked(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.markedRegion);
      bullet.scaleX2 = 2.0F;
      bullet.scaleY2 = 1.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   public final LaserShot obtainHighlighted(GameScreen context, GameStage stage) {
      LaserShot bullet = (LaserShot)super.obtain3();
      bullet.setRegion(context.loader.sprites.highlightedRegion);
      bullet.scaleX2 = 2.0F;
      bullet.scaleY2 = 1.0F;
      bullet.widthScale = 1.0F;
      bullet.initialize(context);
      bullet.stage = stage;
      return bullet;
   }

   /** The names the spell scripts use; each takes a plain laser, as obtainPlain does. */
   public final LaserShot obtain(GameScreen context, GameStage stage) {
      return obtainPlain(context, stage);
   }

   public final LaserShot createBasic(GameScreen context, GameStage stage) {
      return obtainPlain(context, stage);
   }

   public final LaserShot createLead(GameScreen context, GameStage stage) {
      return obtainPlain(context, stage);
   }

   public final LaserShot createFollower(GameScreen context, GameStage stage) {
      return obtainPlain(context, stage);
   }

   public final LaserShot createRing(GameScreen context, GameStage stage) {
      return obtainPlain(context, stage);
   }

   /**
    * Every obtain method casts pooled objects to LaserShot, so this must keep returning that type.
    * It is built with the constructor's context, not the one passed to obtain.
    */
   @Override
   public final Poolable newObject2() {
      return new LaserShot(this, this.context);
   }

   /** The content's names for obtainPlain: a laser shot from this pool with the look it holds. */
   public final LaserShot createLaser(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot shotFactory(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot createShot(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot burstShots(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot laser(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot orbs(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot scatterShots(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot laserFactory(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot createLinkedLaser(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot shards(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot createBullet(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot centerShots(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   /** More of the content's names for the plain laser; the small shots take the small sprite (obtainSmall). */
   public final LaserShot curveShots(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot large(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot largeShots(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot straight(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot curved(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot chain(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot spread(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot burst(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot pelletShots(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot createTracked(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot create(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot smallShots(GameScreen context, GameStage stage) { return obtainSmall(context, stage); }
   /** The plain laser (obtainPlain) under the names the bossattack spells take it by. */
   public final LaserShot forStage(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot forStageAt(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot forSpell(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
   public final LaserShot createAlt(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }

   /** The turret attacks' sizes (hudState.small / medium(screen, stage)): obtainSmall, and the plain laser for medium. */
   public final LaserShot small(GameScreen context, GameStage stage) { return obtainSmall(context, stage); }
   public final LaserShot medium(GameScreen context, GameStage stage) { return obtainPlain(context, stage); }
}
