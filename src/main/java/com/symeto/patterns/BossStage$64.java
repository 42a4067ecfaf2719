/*
 * Plays the pooled item 90 times on the boss, one play every 5 frames, for 450 frames in all.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$64 implements Runnable {
  private BossStage owner;
  private PooledItem item;

  BossStage$64(BossStage owner, PooledItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void run() {
    for (int i = 0; i < 90; i++) {
      owner.addAction(owner.actions.patterns.play(item));
      owner.waitFrames(5);
    }
  }
}
