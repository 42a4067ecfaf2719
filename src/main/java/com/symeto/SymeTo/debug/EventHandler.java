/*
 * Declares lifecycle callbacks that each receive the BooleanState event they concern; only
 * onInitWithChildren also receives an array of Bullet2 children.
 */
package com.symeto.SymeTo.debug;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.bullet.Bullet2;

public interface EventHandler {
  void onInit(BooleanState event);

  void onInitWithChildren(BooleanState event, com.badlogic.gdx.utils.a_2<Bullet2> children);

  void onStart(BooleanState event);

  void onPause(BooleanState event);

  void onResume(BooleanState event);

  void onEnd(BooleanState event);

  void onRemove(BooleanState event);

  void onUpdate(BooleanState event);

  void onDraw(BooleanState event);

  void onClear(BooleanState event);

  void onDispose(BooleanState event);
}
