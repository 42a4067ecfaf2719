/*
 * Spawns four straight beams from the boss's anchor, each growing to 65 over 10 frames with width
 * 7 and moving at constant speed 100. Each beam carries a trigger that calls a
 * ConditionalBulletSpawner, which drops large bullets along the beam's path inside the arena. Each
 * of those bullets later fires a PairedBulletSpawner pair at the next beam's angle, 90 degrees on,
 * so the pairs fly at right angles to their beam. The toPlayer flag is the same object the boss's
 * spell timer gets.
 */
package com.symeto.boss.spell2;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.script.task.SpawnerItem;
import com.symeto.SymeTo.stage.SpellStage;
import com.symeto.SymeTo.anchors.ColorScheme;
import com.symeto.SymeTo.style.Mode;
import com.symeto.GameScreen;
import com.symeto.bullet2.ShotBullet;
import com.symeto.entities.shots.basic.SpellEffect.SpellParams;

/** Sends four beams out in a cross that leave bullets along their path. */
final class SpiralBulletTask extends SpawnerItem {
  private ColorScheme color;
  private SpellParams largeParams;
  private SpellParams smallParams;
  private SpellStage stage;
  private GameScreen game;
  private BooleanState toPlayer;
  private BossAttackPattern attack;

  SpiralBulletTask(final BossAttackPattern attack, final GameScreen game, final SpellStage stage, final ColorScheme color, final SpellParams largeParams, final SpellParams smallParams, final BooleanState toPlayer) {
    this.attack = attack;
    this.game = game;
    this.stage = stage;
    this.color = color;
    this.largeParams = largeParams;
    this.smallParams = smallParams;
    this.toPlayer = toPlayer;
  }

  @Override
  public final void spawn() {
    // The angles are never wrapped: the beams go out at 270, 360, 450 and 540, and each beam's
    // nextAngle also aims its pairs, so the 270 beam gives pairs at 360 and 540.
    float angle = 270.0f;
    for (int i = 0; i < 4; i++) {
      final ShotBullet beam = new ShotBullet(this.game, this.stage, this.game.loader.beams.straight, this.color, 0.2f, true);
      final float nextAngle = angle + 90.0f;
      // largeParams styles the dropped bullet and the pair's muzzle effect, while smallParams
      // styles the pair's bullets.
      final ConditionalBulletSpawner spawner = new ConditionalBulletSpawner(this.attack, new PairedBulletSpawner(this.attack, nextAngle, this.game, this.stage, this.smallParams, this.largeParams), this.stage, this.game, this.largeParams);
      beam.growTo(65.0f, 10, Interpolation.n);
      beam.width = 7.0f;
      beam.setPosition(this.attack.getAnchor().position);
      beam.setAngle(angle);
      beam.addAction(this.attack.movement.speed.constant(beam, 100.0f));
      // The every trigger gets the beam, the spawner and a count of 3, and movement.speed.until
      // ties it to the shared toPlayer flag.
      beam.addAction(this.attack.movement.speed.until(this.attack.movement.triggers.every(beam, spawner, 3), this.toPlayer, 0));
      beam.beginScript();
      // The vanish action is queued behind a 3-frame wait in the beam's script.
      beam.waitFrames(3);
      beam.addAction(this.attack.actions.fade.vanish(beam, 15.0f, Mode.normal));
      beam.endScript();
      this.add(beam);
      angle = nextAngle;
    }
  }
}
