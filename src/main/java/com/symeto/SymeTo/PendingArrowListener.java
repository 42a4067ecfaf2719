/*
 * Step listener for several targets, each with its own arrow in pendingArrows keyed by event.b.
 * Each call removes and hides the arrow for that key. When the map becomes empty, it passes the
 * final arrow to stageGroup.a, pushes an InputBlockTransition over that arrow and the button with
 * owner.unlockCallback, and deactivates the scene.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.ui.DirectionArrow;
import com.symeto.SymeTo.ui.HighlightButton;
import com.symeto.SymeTo.ui.transition.InputBlockTransition;

import java.util.HashMap;

public final class PendingArrowListener implements com.badlogic.gdx.h.a.d {
	private LevelController owner;
	private com.badlogic.gdx.utils.a_2 actors;
	private HashMap pendingArrows;
	private DirectionArrow arrow;
	private HighlightButton button;
	public PendingArrowListener(LevelController o, com.badlogic.gdx.utils.a_2 a, HashMap h, DirectionArrow x, HighlightButton b) {
		owner = o;
		actors = a;
		pendingArrows = h;
		arrow = x;
		button = b;
	}
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		// Input is locked only when actors.b equals 0; otherwise the flag is left as it is.
		if (actors.b == 0) {
			owner.inputLocked = true;
		}
		// The map needs an entry for event.b; with none, get returns null and the hide() call
		// below throws.
		DirectionArrow popped = (DirectionArrow)pendingArrows.get(event.b);
		pendingArrows.remove(event.b);
		popped.hide();
		if (pendingArrows.isEmpty()) {
			owner.stageGroup.a(arrow);
			com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> transitionActors = new com.badlogic.gdx.utils.a_2<>();
			transitionActors.a(arrow);
			transitionActors.a(button);
			owner.scene.push(new InputBlockTransition(owner.scene, owner.unlockCallback, transitionActors));
			owner.scene.setActive(false);
		}
		return false;
	}
}
