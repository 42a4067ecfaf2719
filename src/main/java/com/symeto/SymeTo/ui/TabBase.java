/*
 * A HighlightButton whose subclasses must play an entrance and run a callback set through
 * setOnFinished.
 */
package com.symeto.SymeTo.ui;

import com.symeto.SymeTo.Utils.SoundPlayer;
import com.symeto.GameScreen;

public abstract class TabBase extends HighlightButton {
   public TabBase(GameScreen screen, int index, SoundPlayer sound) {
      super(screen, index, sound);
   }

   public abstract void setOnFinished(Runnable callback);

   public abstract void playEntrance();
}
