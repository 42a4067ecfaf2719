/*
 * Casts the phase-two sweep. It makes a copy of the shared sweep parameters, moves it to the
 * stage's width and height, and ties it to secondGate through extraEffect. A new
 * HomingBulletAttack is the per-bullet task. That task reads downwardBullets, passes its children
 * to targetedBullets, and enables gate after each update.
 */
package com.symeto.stage.boss3;

import com.badlogic.gdx.utils.a_2;
import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.SymeTo.logic.boss.spell.SpellCardEffects;
import com.symeto.GameScreen;
import com.symeto.effects.AimedShot;

final class PhaseTwoTask implements Runnable
{
  private BossStage owner;
  private BooleanState secondGate;
  private SpellCardEffects.SpellParams sweepParams;
  private GameStage stage;
  private a_2 targetedBullets;
  private AimedShot.AimedParams targetParams;
  private GameScreen screen;
  private a_2 downwardBullets;
  private BooleanState gate;

  PhaseTwoTask(final BossStage owner, final BooleanState secondGate, final SpellCardEffects.SpellParams sweepParams, final GameStage stage, final a_2 targetedBullets, final AimedShot.AimedParams targetParams, final GameScreen screen, final a_2 downwardBullets, final BooleanState gate)
  {
    this.owner = owner;
    this.secondGate = secondGate;
    this.sweepParams = sweepParams;
    this.stage = stage;
    this.targetedBullets = targetedBullets;
    this.targetParams = targetParams;
    this.screen = screen;
    this.downwardBullets = downwardBullets;
    this.gate = gate;
  }

  @Override
  public final void run()
  {
    // Disabled before every cast so each sweep starts with its extraEffect false; PhaseSwitchTask
    // is what turns it back on.
    this.secondGate.setEnabled(false);
    // Working on a new SpellParams leaves the shared sweepParams unchanged between runs; only the
    // five fields set below differ from it.
    final SpellCardEffects.SpellParams sweep = new SpellCardEffects.SpellParams(this.sweepParams);
    sweep.startX = this.stage.bounds.width;
    sweep.startY = this.stage.bounds.height;
    sweep.width = 0.0f;
    sweep.height = 0.0f;
    sweep.extraEffect = this.secondGate;
    final SpellCardEffects spellCards = this.owner.patterns.spellCards;
    // The argument order matters: downwardBullets goes in as the targets to capture and
    // targetedBullets as the place for the spawned children, the reverse of TargetedShotAttack's
    // roles.
    spellCards.cast(this.owner, this.stage, sweep, new HomingBulletAttack(this.owner, this.gate, this.downwardBullets, this.screen, this.stage, this.targetParams, this.targetedBullets));
  }
}
