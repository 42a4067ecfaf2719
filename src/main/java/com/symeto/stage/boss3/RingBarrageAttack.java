/*
 * On init, fires count shots from the boss's current world position, each with its own random
 * speed and heading, using the playArea as their area. ScheduleRunTask spawns it in phase three.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.IntState;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class RingBarrageAttack extends PooledItem
{
  private BossStage owner;
  private GameScreen screen;
  private GameStage stage;
  private AimedShot.AimedParams params;
  /**
   * Read on every init, so each spawn makes 100 shots.
   */
  private int count = 100;

  RingBarrageAttack(final BossStage owner, final GameScreen screen, final GameStage stage, final AimedShot.AimedParams params)
  {
    this.owner = owner;
    this.screen = screen;
    this.stage = stage;
    this.params = params;
  }

  @Override
  public final void init()
  {
    for (int index = 0; index < this.count; ++index)
    {
      final AimedShot shot = new AimedShot(this.screen, this.stage).addAction(this.params);
      shot.setPosition(this.owner.worldPosition);
      // Each shot gets its own new IntState(11) rather than sharing one.
      final IntState intState = new IntState(11);
      // Speed is 3 plus a random value in -2..2, so it falls between 1 and 5; the heading is a
      // random angle between 40 and 140.
      shot.setBehavior(this.owner.motions.factory.accelerate(shot, 10.0f, this.screen.inputHandler.randomFloat(-2.0f, 2.0f) + 3.0f, AngleCache.getAngle(this.screen.inputHandler.randomInt(40, 140)), 60, Interpolation.a, intState, this.stage.spriteSet.playArea));
      this.addShot(shot);
    }
  }
}
