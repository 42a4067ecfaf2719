/*
 * DialogCloseAction sets this as the fit dialog's showListener; it reaches through parent and
 * outer to clear the controller's inputLocked.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.action.Action;

final class UnlockInputAction extends Action {
	private DialogCloseAction parent;
	UnlockInputAction(DialogCloseAction a) {
		parent = a;
	}
	@Override
	public final void run2() {
		parent.outer.owner.inputLocked = false;
	}
}
