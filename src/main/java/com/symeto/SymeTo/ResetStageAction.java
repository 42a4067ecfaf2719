/*
 * Action that restarts the stage. It starts a game fade with 30 and Interpolation.d. In the
 * callback it gives to worldView.transitionOut, it unloads the stage map and stage manager, saves,
 * loads them back in reverse order and calls startStage(false, false).
 */
package com.symeto.SymeTo;

import com.badlogic.gdx.math.Interpolation;
import com.symeto.SymeTo.screens.Transition;
import com.symeto.SymeTo.action.Action;

public final class ResetStageAction extends Action {
	final LevelController owner;
	public ResetStageAction(LevelController c) {
		owner = c;
	}
	@Override
	public final void run2() {
		owner.game.fadeOutThen(30, Interpolation.d, null);
		owner.worldView.transitionOut(Transition.Kind.FADE, new Runnable() {
			@Override
			public final void run() {
				owner.game.stageMap.unload();
				owner.game.stageManager.unload();
				owner.game.saveManager.save();
				owner.game.stageManager.load();
				owner.game.stageMap.load();
				owner.game.startStage(false, false);
			}
		});
	}

}
