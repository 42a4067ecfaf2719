/*
 * On tap it locks controller input and installs a DialogCloseAction as the message dialog's
 * hideListener. The next step, either the fit dialog or the exit, comes from that action and not
 * from this call.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.h.a.d;
import com.symeto.SymeTo.ui.MessageDialog;
import com.symeto.SymeTo.ui.ScreenFitDialog;

public final class DialogCloseListener implements d {
	final LevelController owner;
	final boolean withButton;
	private MessageDialog dialog;
	final ScreenFitDialog fitDialog;
	public DialogCloseListener(LevelController c, MessageDialog d, boolean hasButton, ScreenFitDialog f2) {
		owner = c;
		dialog = d;
		withButton = hasButton;
		fitDialog = f2;
	}
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		owner.inputLocked = true;
		dialog.hideListener = new DialogCloseAction(this);
		return false;
	}
}
