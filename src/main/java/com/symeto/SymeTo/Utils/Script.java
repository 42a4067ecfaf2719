package com.symeto.SymeTo.Utils;

import com.symeto.SymeTo.bullet.Bullet2;

/**
 * A boss's queued steps (then, delay), run in order on the boss: DeferredCalls under the name the
 * spell scripts use.
 */
public class Script extends DeferredCalls {
  public Script(Bullet2 owner) {
    super(owner);
  }
}
