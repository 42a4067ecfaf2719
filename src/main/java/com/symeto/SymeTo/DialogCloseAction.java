/*
 * DialogCloseListener sets this Action as the message dialog's hideListener. With withButton set,
 * it shows and pops in the fit dialog with the game paused, and wires that dialog's show listener
 * to unlock input and its close button to zoom it out. Otherwise it only runs owner.onExit.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.action.Action;

final class DialogCloseAction extends Action {
	final DialogCloseListener outer;
	DialogCloseAction(DialogCloseListener b) {
		outer = b;
	}
	@Override
	public final void run2() {
		if (outer.withButton) {
			outer.owner.worldView.showDialog(outer.fitDialog);
			outer.owner.worldView.pauseGame(0.8F);
			outer.fitDialog.showListener = new UnlockInputAction(this);
			outer.fitDialog.popIn();
			outer.fitDialog.closeButton.callback = new ZoomOutAction(this);
		} else {
			outer.owner.onExit.run();
		}
	}
}
