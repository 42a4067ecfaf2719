/*
 * Tap listener for one step of the guided sequence. On tap it sets the controller's inputLocked
 * flag and hides its arrow. After a 0.3 delay through worldView.runAfter, it pushes an
 * InputBlockTransition over target and button, deactivates the scene and passes target to
 * stageGroup.a. The transition gets owner.unlockCallback, the Runnable that sets inputLocked back
 * to false.
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.h.a.d;
import com.symeto.SymeTo.ui.DirectionArrow;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.transition.InputBlockTransition;

public final class ConfirmTapListener implements d {
	final LevelController owner;
	private DirectionArrow arrow;
	final DirectionArrow target;
	final HighlightButton button;
	public ConfirmTapListener(LevelController c, DirectionArrow a, DirectionArrow t, HighlightButton b) {
		owner = c;
		arrow = a;
		target = t;
		button = b;
	}
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		owner.inputLocked = true;
		arrow.hide();
		// The anonymous Runnable reads button through this saved reference; target and owner are
		// read as outer fields.
		final ConfirmTapListener self = this;
		owner.worldView.runAfter(0.3F, new Runnable() {
			@Override
			public final void run() {
				com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actors = new com.badlogic.gdx.utils.a_2<>();
				actors.a(target);
				actors.a(self.button);
				owner.scene.push(new InputBlockTransition(owner.scene, owner.unlockCallback, actors));
				owner.scene.setActive(false);
				owner.stageGroup.a(target);
			}
		});
		return false;
	}
}
