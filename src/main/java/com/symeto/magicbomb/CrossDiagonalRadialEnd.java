/*
 * A Runnable that, when run, queues a start action on the boss for the radial task it was given.
 * CrossDiagonalSequence passes it as the final argument of castAt.
 */
package com.symeto.magicbomb;

import com.symeto.SymeTo.action.task.Task;

final class CrossDiagonalRadialEnd implements Runnable {

	private CrossDiagonalSequence owner;
	private Task radial;
	
	CrossDiagonalRadialEnd(CrossDiagonalSequence radialType, Task task0) {
		this.owner = radialType;
		this.radial = task0;
	}
	
@Override
public final void run() {
	owner.boss.queue(owner.boss.actions.tasks.start(this.radial));
}	
}
