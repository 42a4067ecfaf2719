/*
 * Plays the pooled item 30 times on the boss, 20 frames apart, for 600 frames in all.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$58 implements Runnable {

  private BossStage owner;
  private PooledItem item;

  BossStage$58(BossStage owner, PooledItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void run() {
    for (int i = 0; i < 30; i++) {
      owner.addAction(owner.actions.patterns.play(item));
      owner.waitFrames(20);
    }
  }
}
