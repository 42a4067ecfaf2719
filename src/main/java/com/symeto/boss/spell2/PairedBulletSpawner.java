/*
 * Spawns two bullets at the position of the actor it handles, the first at the given angle and the
 * second 180 degrees further on, then one large muzzle effect on that actor. Each bullet
 * accelerates from 0 to 20 over 30 frames and, after a 50-frame wait in its script, runs a fade
 * alpha action. bulletParams styles the bullets, while effectParams only colours the muzzle
 * effect.
 */
package com.symeto.boss.spell2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.script.task.SpawnHandler;
import com.symeto.SymeTo.stage.SpellStage;
import com.symeto.SymeTo.style.Mode;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.entities.shots.basic.SpellEffect;
import com.symeto.entities.shots.basic.SpellEffect.SpellParams;

/** Fires two bullets in opposite directions from the actor it is attached to. */
final class PairedBulletSpawner extends SpawnHandler {
  /**
   * Not normalised: SpiralBulletTask passes 360, 450, 540 or 630, so for 360 the pair flies at 360
   * and 540.
   */
  private final float angle;
  private GameScreen game;
  private SpellStage stage;
  private SpellParams bulletParams;
  private SpellParams effectParams;
  private int shotCount;
  private BossAttackPattern attack;

  public PairedBulletSpawner(final BossAttackPattern attack, final float angle, final GameScreen screen, final SpellStage boss, final SpellParams spellEffectParams, final SpellParams effectParams) {
    this.shotCount = 2;
    this.attack = attack;
    this.game = screen;
    this.stage = boss;
    this.bulletParams = spellEffectParams;
    this.effectParams = effectParams;
    this.angle = angle;
  }

  @Override
  public final void handle(final TransformActor bullet) {
    float angle = this.angle;
    for (int i = 0; i < 2; i++) {
      final AimedShot shot = this.game.bullets.obtain(this.game, this.stage).spawn(this.bulletParams);
      shot.setAngle(angle);
      shot.setPosition(bullet.position);
      // Added before beginScript, so it is not part of the wait-then-fade sequence.
      shot.addAction(this.attack.movement.speed.accelerate(shot, 0.0f, 20.0f, 30, Interpolation.f));
      shot.beginScript();
      shot.waitFrames(50);
      shot.addAction(this.attack.actions.fade.alpha(shot, 0.0f, 1.0f, Mode.normal, 30, Interpolation.a));
      shot.endScript();
      this.add(shot);
      angle += 180.0f;
    }
    this.add(this.game.particles.muzzle.large.create(this.game, this.stage, bullet, this.effectParams.color, this.game.loader.sounds.shots.large));
  }
}
