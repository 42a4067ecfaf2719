/*
 * One repeat step: runs the parent's scatter task, then waits 7, 5, 3 or 1 frames taken from the
 * difficulty table.
 */
package com.symeto.pattern6;

final class WaveFollowUpStep implements Runnable {

	private WaveFollowUp parent;
	
	WaveFollowUpStep(WaveFollowUp parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.outer.addAction(parent.outer.actions.tasks.run(parent.callback));
		parent.outer.waitFrames(parent.outer.stage.byDifficulty(7, 5, 3, 1));
	}
	
}
