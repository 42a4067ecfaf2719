/*
 * On tap it locks controller input and sets the fit dialog's hideListener to an action that saves
 * through the game's saveManager and then runs owner.onExit. The save comes first, so progress is
 * written before the exit callback runs.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.h.a.d;
import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.ScreenFitDialog;

public final class FitDialogCloseListener implements d {
	final LevelController owner;
	private ScreenFitDialog fitDialog;
	public FitDialogCloseListener(LevelController c, ScreenFitDialog f) {
		owner = c;
		fitDialog = f;
	}
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		owner.inputLocked = true;
		fitDialog.hideListener = new Action() {
			@Override
			public final void run2() {
				owner.game.saveManager.save();
				owner.onExit.run();
			}
		};
		return false;
	}
}
