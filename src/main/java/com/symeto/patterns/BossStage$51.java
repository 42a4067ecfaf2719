/*
 * Launches the given action as a script on the boss, then holds the owner's timeline for 1000
 * frames.
 */
package com.symeto.patterns;

final class BossStage$51 implements Runnable {

  private BossStage owner;
  private Runnable action;

  BossStage$51(BossStage owner, Runnable action) {
    this.owner = owner;
    this.action = action;
  }

  @Override
  public final void run() {
    owner.addAction(owner.actions.scripts.launch(owner, action));
    owner.waitFrames(1000);
  }
}
