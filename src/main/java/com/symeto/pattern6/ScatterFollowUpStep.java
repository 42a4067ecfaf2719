/*
 * One repeat step: queues the parent's spawn task on the enemy, then waits 3, 2 or 1 frames
 * according to difficulty.
 */
package com.symeto.pattern6;

final class ScatterFollowUpStep implements Runnable {

	private ScatterFollowUp parent;
	
	ScatterFollowUpStep(ScatterFollowUp parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.outer.addAction(parent.outer.actions.tasks.run(parent.callback));
		parent.outer.waitFrames(parent.outer.stage.byDifficulty(3, 2, 1, 1, 1));
	}
}
