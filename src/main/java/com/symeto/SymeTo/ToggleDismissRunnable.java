/*
 * Pushes an InputBlockTransition over the arrow and toggle button, with owner.unlockCallback to
 * clear inputLocked. It then deactivates the scene and passes the arrow to stageGroup.a. This
 * matches the delayed part of ConfirmTapListener, with a ToggleButton2 in place of the
 * HighlightButton, and it does not lock input itself.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.ui.DirectionArrow;
import com.symeto.SymeTo.ui.ToggleButton2;
import com.symeto.SymeTo.ui.transition.InputBlockTransition;

public final class ToggleDismissRunnable implements Runnable {
	private LevelController owner;
	private DirectionArrow arrow;
	private ToggleButton2 toggle;
	public ToggleDismissRunnable(LevelController o, DirectionArrow a, ToggleButton2 b) {
		owner = o;
		arrow = a;
		toggle = b;
	}
	@Override
	public final void run() {
		com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actors = new com.badlogic.gdx.utils.a_2<>();
		actors.a(arrow);
		actors.a(toggle);
		InputBlockTransition transition = new InputBlockTransition(owner.scene, owner.unlockCallback, actors);
		owner.scene.push(transition);
		owner.scene.setActive(false);
		owner.stageGroup.a(arrow);
	}
}
