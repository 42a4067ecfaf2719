/*
 * Tap listener that locks input and hides its own arrow, then waits 0.3 through
 * worldView.runAfter. After the wait, every arrow in arrowsByPanel goes to stageGroup.a. All of
 * those arrows and their panels are collected for an InputBlockTransition, which carries
 * owner.unlockCallback to clear inputLocked later, and the scene is deactivated.
 */
package com.symeto.SymeTo;

import com.symeto.SymeTo.ui.DirectionArrow;
import com.symeto.SymeTo.ui.HotbarPanel;
import com.symeto.SymeTo.ui.transition.InputBlockTransition;

import java.util.HashMap;

public final class DismissAllListener implements com.badlogic.gdx.h.a.d {
	final LevelController owner;
	private DirectionArrow arrow;
	final HashMap<HotbarPanel, DirectionArrow> arrowsByPanel;
	public DismissAllListener(LevelController c, DirectionArrow a, HashMap<HotbarPanel, DirectionArrow> arrowMap) {
		owner = c;
		arrow = a;
		arrowsByPanel = arrowMap;
	}
	@Override
	public final boolean a(com.badlogic.gdx.h.a.c_2 event) {
		owner.inputLocked = true;
		arrow.hide();
		owner.worldView.runAfter(0.3F, new Runnable() {
			@Override
			public final void run() {
				com.badlogic.gdx.utils.a_2<com.badlogic.gdx.h.a.b_2> actors = new com.badlogic.gdx.utils.a_2<>();
				// The transition's actor list gets all panel arrows first, then all panels; map
				// iteration order decides the order within each half.
				for (DirectionArrow panelArrow : arrowsByPanel.values()) {
					owner.stageGroup.a(panelArrow);
					actors.a(panelArrow);
				}
				for (HotbarPanel panel : arrowsByPanel.keySet()) {
					actors.a(panel);
				}
				owner.scene.push(new InputBlockTransition(owner.scene, owner.unlockCallback, actors));
				owner.scene.setActive(false);
			}
		});
		return false;
	}
}
