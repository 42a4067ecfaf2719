/*
 * Handles each trigger from a spiral beam by spawning a bullet at the actor's position, but only
 * inside the arena bounds. The bullet's script waits 30 frames, attaches the paired spawner to it,
 * waits one more frame and then fades it out, so the paired spawner acts on it just before
 * removal.
 */
package com.symeto.boss.spell2;

import com.symeto.SymeTo.bullet.TransformActor;
import com.symeto.SymeTo.script.task.SpawnHandler;
import com.symeto.SymeTo.stage.SpellStage;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;
import com.symeto.entities.shots.basic.SpellEffect;
import com.symeto.entities.shots.basic.SpellEffect.SpellParams;

/** Drops a bullet at the actor's position if it is inside the arena bounds. */
final class ConditionalBulletSpawner extends SpawnHandler {
  /**
   * Attached to each dropped bullet after its 30-frame wait.
   */
  private final SpawnHandler pairedSpawner;
  private SpellStage stage;
  private GameScreen game;
  private SpellParams params;
  private BossAttackPattern attack;

  public ConditionalBulletSpawner(final BossAttackPattern attack, final SpawnHandler pairedSpawner, final SpellStage stage, final GameScreen game, final SpellParams params) {
    this.attack = attack;
    this.stage = stage;
    this.game = game;
    this.params = params;
    this.pairedSpawner = pairedSpawner;
  }

  @Override
  public final void handle(final TransformActor bullet2) {
    // An out-of-bounds position returns early, so neither a bullet nor a muzzle effect is made.
    if (!this.stage.arena.bounds.contains(bullet2.position)) {
      return;
    }
    final AimedShot shot = this.game.bullets.obtain(this.game, this.stage).spawn(this.params);
    shot.setPosition(bullet2.position);
    shot.beginScript();
    shot.waitFrames(30);
    shot.addAction(this.attack.actions.spawn.attach(shot, this.pairedSpawner));
    shot.waitFrames(1);
    shot.addAction(this.attack.actions.fade.remove(shot));
    shot.endScript();
    this.add(shot);
    this.add(this.game.particles.muzzle.large.create(this.game, this.stage, shot, this.params.color, this.game.loader.sounds.shots.large));
  }
}
