/*
 * Adds a wait on the enclosing runnable's item to its stage, reading both through that runnable's
 * fields.
 */
package com.symeto.patterns;

final class BossStage$30$1 implements Runnable {

	private BossStage$30 parent;

	BossStage$30$1(BossStage$30 parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.stage.addCondition(parent.stage.actions.waits.untilRemoved(parent.item));
	}

}
