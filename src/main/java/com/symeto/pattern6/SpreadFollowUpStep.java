/*
 * One repeat step: runs the parent's SpreadVolley task on the enemy, then waits a fixed 3 frames.
 */
package com.symeto.pattern6;

final class SpreadFollowUpStep implements Runnable {

	private SpreadFollowUp parent;
	
	SpreadFollowUpStep(SpreadFollowUp parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.outer.addAction(parent.outer.actions.tasks.run(parent.callback));
		parent.outer.waitFrames(3);
	}
}
