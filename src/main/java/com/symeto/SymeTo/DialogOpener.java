/*
 * Shows and pops in a message dialog with the game paused. It gives the button a callback that
 * ends the pause and zooms the dialog out over 0.25. It also raises owner.index by one, which
 * moves the controller's guided sequence to the next step without a tap.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.action.Action;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.MessageDialog;

public final class DialogOpener implements Runnable {
	final LevelController owner;
	final MessageDialog dialog;
	private HighlightButton button;
	public DialogOpener(LevelController c, MessageDialog d, HighlightButton b) {
		owner = c;
		dialog = d;
		button = b;
	}
	@Override
	public final void run() {
		owner.worldView.showDialog(dialog);
		owner.worldView.pauseGame(0.8F);
		dialog.popIn();
		button.callback = new Action() {
			@Override
			public final void run2() {
				owner.worldView.endPause();
				dialog.zoomOut(0.25F);
			}
		};
		owner.index += 1;
	}
}
