/*
 * Launches two scripts on the boss back to back, with no wait between them, then holds the owner's
 * timeline for 1200 frames.
 */
package com.symeto.patterns;

final class BossStage$55 implements Runnable {

  private BossStage owner;
  private Runnable first;
  private Runnable second;

  BossStage$55(BossStage owner, Runnable first, Runnable second) {
    this.owner = owner;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void run() {
    owner.addAction(owner.actions.scripts.launch(owner, first));
    owner.addAction(owner.actions.scripts.launch(owner, second));
    owner.waitFrames(1200);
  }
}
