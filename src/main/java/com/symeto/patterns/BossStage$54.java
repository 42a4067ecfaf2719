/*
 * Plays the pooled item 80 times on the boss, waiting 15 frames between plays, for 1200 frames in
 * all.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class BossStage$54 implements Runnable {
  private BossStage owner;
  private PooledItem item;

  BossStage$54(BossStage owner, PooledItem item) {
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void run() {
    for (int i = 0; i < 80; i++) {
      owner.addAction(owner.actions.patterns.play(item));
      owner.waitFrames(15);
    }
  }
}
