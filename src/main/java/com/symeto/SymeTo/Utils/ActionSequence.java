package com.symeto.SymeTo.Utils;

/** DeferredCalls under the name the spell cards lay out their step lists by. */
public class ActionSequence extends DeferredCalls {
  public ActionSequence(com.symeto.SymeTo.bullet.Bullet2 b) {
    super(b);
  }
}
