/*
 * Minimal step listener: on tap it sets inputLocked and hides its arrow. It pushes no transition,
 * so the flag stays set until something else clears it.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.ui.DirectionArrow;

public final class LockAndHideListener implements com.badlogic.gdx.h.a.d {
	private LevelController owner;
	private DirectionArrow arrow;
	public LockAndHideListener(LevelController o, DirectionArrow a) {
		owner = o;
		arrow = a;
	}
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		owner.inputLocked = true;
		arrow.hide();
		return false;
	}
}
