/*
 * Spawns the pooled ring barrage through the owner's spawner as a new action each time it runs.
 * Phase three's charge-up telegraph is given it as its task.
 */
package com.symeto.stage.boss3;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ScheduleRunTask implements Runnable
{
  private BossStage owner;
  private PooledItem ring;

  ScheduleRunTask(final BossStage owner, final PooledItem ring)
  {
    this.owner = owner;
    this.ring = ring;
  }

  @Override
  public final void run()
  {
    final BossStage owner = this.owner;
    owner.addAction(owner.actions.spawner.spawnPooled(this.ring));
  }
}
