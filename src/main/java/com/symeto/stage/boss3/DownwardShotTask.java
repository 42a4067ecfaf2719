/*
 * Spawns one falling shot near the top of the stage at a random x each time it is initialised. It
 * passes that shot to the shared downwardBullets, where HomingBulletAttack can pick it up, and
 * attaches a spark glow to it. SpellLaunchTask drives it through the owner's repeater.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.Rotation;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class DownwardShotTask extends PooledItem
{
  private BossStage owner;
  private GameScreen screen;
  private GameStage stage;
  private AimedShot.AimedParams params;
  private a_2 bullets;

  DownwardShotTask(final BossStage owner, final GameScreen screen, final GameStage stage, final AimedShot.AimedParams params, final a_2 bullets)
  {
    this.owner = owner;
    this.screen = screen;
    this.stage = stage;
    this.params = params;
    this.bullets = bullets;
  }

  @Override
  public final void init()
  {
    // With the bound index <= 0 the body runs once per init, only for index 0.
    for (int index = 0; index <= 0; ++index)
    {
      final AimedShot shot = new AimedShot(this.screen, this.stage).addAction(this.params);
      // x is drawn between -width/2 + speed and width/2 - speed, and y sits speed + 3 below the
      // top edge. With speed 10 and a 600 by 900 area, x falls in -290..290 and y is 437.
      shot.placeAt(this.screen.inputHandler.randomFloat(-this.stage.bounds.width / 2.0f + this.params.speed, this.stage.bounds.width / 2.0f - this.params.speed), this.stage.bounds.height / 2.0f - this.params.speed - 3.0f);
      final Rotation angle = AngleCache.getAngle(270);
      shot.setBehavior(this.owner.motions.factory.launch(shot, 10.0f, 3.5f, angle, 15, Interpolation.a));
      this.addShot(shot);
      // The shot is added to this task first and only then passed to the shared downwardBullets.
      this.bullets.a(shot);
      this.addEffect(this.screen.titleMenu.overlays.glows.attach(this.screen, this.stage, shot, this.params.color, this.screen.loader.textures.effects.spark));
    }
  }
}
