/*
 * Per-bullet update task for the phase-two sweep. Each sweep bullet checks every shot in targets
 * (downwardBullets). Any live shot whose offset lies inside the rectGenerator area is expired and
 * replaced by a new random-heading shot parented to the sweep bullet. That new shot is passed to
 * spawned (targetedBullets) for TargetedShotAttack. PhaseTwoTask builds a fresh instance for every
 * cast.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.geometry.RectGenerator;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

import java.util.Iterator;

final class HomingBulletAttack extends SpellCardEffects.SpellTask
{
  private BossStage owner;
  private a_2 targets;
  private GameScreen screen;
  private GameStage stage;
  private AimedShot.AimedParams params;
  private a_2 spawned;
  /**
   * One vector reused for every target and every call; each loop iteration rebuilds it from
   * scratch before reading it.
   */
  private final Vector2 tmp = new Vector2();
  private final BooleanState flag;

  HomingBulletAttack(final BossStage owner, final BooleanState flag, final a_2 targets, final GameScreen screen, final GameStage stage, final AimedShot.AimedParams params, final a_2 spawned)
  {
    this.owner = owner;
    this.targets = targets;
    this.screen = screen;
    this.stage = stage;
    this.params = params;
    this.spawned = spawned;
    this.flag = flag;
  }

  @Override
  public final void update(final Bullet2 bullet, final IntState intState, final RectGenerator rectGenerator)
  {
    final Iterator iterator = this.targets.j();

    while (iterator.hasNext())
    {
      final ManagedEntity entity = (ManagedEntity) iterator.next();
      // The bullet's angle is negated so the offset is turned by the opposite of the bullet's
      // rotation.
      final float f = -bullet.rotation.getAngle();
      // target position relative to the bullet, in the bullet's unrotated frame
      this.tmp.a(entity.worldPosition).b(bullet.worldPosition);
      this.tmp.f(f);

      if (entity.destroyed || entity.isExpired() || !rectGenerator.containsPoint(this.tmp))
      {
        continue;
      }

      final AimedShot shot = new AimedShot(this.screen, this.stage).addAction(this.params);

      // The child starts at the offset computed above, which is measured from bullet, and is then
      // parented to that bullet.
      shot.setPosition(this.tmp);
      shot.setParent(bullet);
      final Rotation angle = AngleCache.getAngle(this.screen.inputHandler.randomInt(0, 360));
      // Each child gets a random heading from 0 to 360 and reuses the intState and rectGenerator
      // that this update received.
      shot.setBehavior(this.owner.motions.factory.accelerate(shot, 0.0F, 2.5F, angle, 100, Interpolation.a, intState, rectGenerator));
      this.addShot(shot);
      this.addEffect(this.screen.titleMenu.overlays.glows.attach(this.screen, this.stage, shot, this.params.color, this.screen.loader.textures.effects.spark));
      this.spawned.a(shot);
      entity.expire();
    }

    // Placed after the loop, so the gate is enabled on every update even when no target was
    // captured; f is called on targets after that.
    this.flag.setEnabled(true);
    this.targets.f();
  }

}
