/*
 * Pools SpeedShot line sprites in four variants. Each obtain method takes a shot through obtain3
 * and writes its alpha, sizeScale and speedScale. It then sets the shot's region and overlay from
 * the screen's sprite loader, initializes it and assigns the stage. obtainDefault is also
 * reachable as newShot, pool, obtain and forStage. newObject2 makes new shots tied to this pool
 * and the constructor's screen.
 */
package com.symeto.SymeTo.render.pool.factory;

import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.sound.Poolable;
import com.symeto.SymeTo.sound.pool.ReferencedPool;
import com.symeto.GameScreen;
import com.symeto.effects.SpeedShot;

public final class TexturedLineFactory extends ReferencedPool {
   private final GameScreen context;
   private final float aspectRatio;

   public TexturedLineFactory(GameScreen context) {
      super(500, SpeedShot.class);
      this.context = context;
      // Computed once, from the constructor's screen: obtainDefault reuses this value even when
      // called with another screen, while obtainWideScaled divides its region's C by D afresh on
      // each call.
      this.aspectRatio = (float)context.loader.sprites.lineRegion.C / context.loader.sprites.lineRegion.D;
   }

   public final SpeedShot obtainLarge(GameScreen context, GameStage stage) {
      // Every field is written on each call, so a recycled shot takes this variant's values
      // whatever variant it was before.
      SpeedShot sprite = (SpeedShot)super.obtain3();
      sprite.alpha = 1.0F;
      sprite.sizeScale = 2.0F;
      sprite.speedScale = 3.0F;
      sprite.setRegion(context.loader.sprites.largeLineRegion);
      sprite.setOverlayRegion(context.loader.sprites.largeLineOverlay);
      sprite.initialize(context);
      sprite.stage = stage;
      return sprite;
   }

   public final SpeedShot obtainCompact(GameScreen context, GameStage stage) {
      SpeedShot sprite = (SpeedShot)super.obtain3();
      sprite.alpha = 1.34F;
      sprite.sizeScale = 1.0F;
      sprite.speedScale = 2.0F;
      sprite.setRegion(context.loader.sprites.compactLineRegion);
      sprite.setOverlayRegion(context.loader.sprites.compactLineOverlay);
      sprite.initialize(context);
      sprite.stage = stage;
      return sprite;
   }

   public final SpeedShot obtainWideScaled(GameScreen context, GameStage stage) {
      SpeedShot sprite = (SpeedShot)super.obtain3();
      // Unlike the other variants, alpha here is the wide region's C over D, read from the screen
      // passed in.
      sprite.alpha = (float)context.loader.sprites.wideLineRegion.C / context.loader.sprites.wideLineRegion.D;
      sprite.sizeScale = 1.8F;
      sprite.speedScale = 3.0F;
      sprite.setRegion(context.loader.sprites.wideLineRegion);
      sprite.setOverlayRegion(context.loader.sprites.wideLineOverlay);
      sprite.initialize(context);
      sprite.stage = stage;
      return sprite;
   }

   public final SpeedShot obtainDefault(GameScreen context, GameStage stage) {
      SpeedShot sprite = (SpeedShot)super.obtain3();
      sprite.alpha = this.aspectRatio;
      sprite.sizeScale = 1.0F;
      sprite.speedScale = 3.0F;
      sprite.setRegion(context.loader.sprites.lineRegion);
      sprite.setOverlayRegion(context.loader.sprites.lineOverlay);
      sprite.initialize(context);
      sprite.stage = stage;
      return sprite;
   }

   @Override
   public final Poolable newObject2() {
      // New shots get the constructor's screen; the obtain methods then initialize them with the
      // caller's.
      return new SpeedShot(this, this.context);
   }

   /** The content's name for obtainDefault. */
   public final SpeedShot newShot(GameScreen context, GameStage stage) { return obtainDefault(context, stage); }


   /** A plain line shot for the stage (obtainDefault), under the spell patterns' name. */
   public final SpeedShot pool(GameScreen context, GameStage stage) { return obtainDefault(context, stage); }
   /** Same as obtainDefault, under the name attack/pattern's boss spells take their shots by. */
   public final SpeedShot obtain(GameScreen context, GameStage stage) { return obtainDefault(context, stage); }

   public final SpeedShot forStage(GameScreen context, GameStage stage) { return obtainDefault(context, stage); }
}
