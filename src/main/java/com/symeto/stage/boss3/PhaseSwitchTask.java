/*
 * Is handed to phase two's last charge-up telegraph as its task. It flips the two shared gates the
 * opposite way to PhaseTwoTask, enabling secondGate and disabling gate, and then spawns
 * TargetedShotAttack through the owner's pooled spawner as a new action.
 */
package com.symeto.stage.boss3;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class PhaseSwitchTask implements Runnable
{
  private BossStage owner;
  private BooleanState secondGate;
  private BooleanState gate;
  private PooledItem targeted;

  PhaseSwitchTask(final BossStage owner, final BooleanState secondGate, final BooleanState gate, final PooledItem targeted)
  {
    this.owner = owner;
    this.secondGate = secondGate;
    this.gate = gate;
    this.targeted = targeted;
  }

  @Override
  public final void run()
  {
    this.secondGate.setEnabled(true);
    this.gate.setEnabled(false);
    final BossStage owner = this.owner;
    owner.addAction(owner.actions.spawner.spawnPooled(this.targeted));
  }
}
