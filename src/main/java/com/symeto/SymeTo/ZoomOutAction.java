/*
 * Close-button callback that DialogCloseAction sets on the fit dialog: it ends the world view's
 * pause and zooms the fit dialog out over 0.25.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.action.Action;

final class ZoomOutAction extends Action {
	private DialogCloseAction parent;
	ZoomOutAction(DialogCloseAction a) {
		parent = a;
	}
	@Override
	public final void run2() {
		parent.outer.owner.worldView.endPause();
		parent.outer.fitDialog.zoomOut(0.25F);
	}
}
