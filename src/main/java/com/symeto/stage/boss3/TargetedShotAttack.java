/*
 * Second half of the phase-two loop. On init it walks targets (targetedBullets), the children that
 * HomingBulletAttack spawned. For each live, visible one it fires a new downward shot from that
 * position, passes the new shot to bullets (downwardBullets) and expires the old one. The shots in
 * downwardBullets can then be captured again by a later sweep, so the two tasks hand shots back
 * and forth.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.entity.ManagedEntity;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

import java.util.Iterator;

final class TargetedShotAttack extends PooledItem
{
  private BossStage owner;
  private a_2 targets;
  private GameScreen screen;
  private GameStage stage;
  private AimedShot.AimedParams params;
  private a_2 bullets;

  TargetedShotAttack(final BossStage owner, final a_2 targets, final GameScreen screen, final GameStage stage, final AimedShot.AimedParams params, final a_2 bullets)
  {
    this.owner = owner;
    this.targets = targets;
    this.screen = screen;
    this.stage = stage;
    this.params = params;
    this.bullets = bullets;
  }

  @Override
  public final void init()
  {
    final Iterator iterator = this.targets.j();

    while (iterator.hasNext())
    {
      final ManagedEntity entity = (ManagedEntity) iterator.next();
      // Unlike HomingBulletAttack, this task tests visibility instead of an area; skipped entities
      // are left unexpired.
      if (entity.destroyed || entity.isExpired() || !entity.visible)
      {
        continue;
      }

      final AimedShot shot = new AimedShot(this.screen, this.stage).addAction(this.params);
      // The new shot starts at the target's world position at the moment of init.
      shot.setPosition(entity.worldPosition);

      // Launched at ANGLE_270 from 0 to 3.5 over 30 with Interpolation.a, using the same
      // aimedParams3 style as DownwardShotTask.
      shot.setBehavior(this.owner.motions.factory.launch(shot, 0.0f, 3.5f, AngleCache.ANGLE_270, 30, Interpolation.a));

      this.addShot(shot);
      this.addEffect(this.screen.titleMenu.overlays.glows.attach(this.screen, this.stage, shot, this.params.color, this.screen.loader.textures.effects.spark));
      this.bullets.a(shot);
      entity.expire();
    }

    // f is called on targets only once, after every entry has been visited.
    this.targets.f();
  }
}
