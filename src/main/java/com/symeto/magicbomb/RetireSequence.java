/*
 * Runs the retire sequence: the boss flashes, then after 30 frames starts the first task, and
 * after a further 20 frames starts the second task. In BossSpellCard the first task is StarFanTask
 * and the second is StarRowTask. That order is needed because the fan writes the shared flag that
 * the row then reads.
 */
package com.symeto.magicbomb;

import com.symeto.SymeTo.style.Effect;
import com.symeto.SymeTo.action.task.Task;
import com.symeto.GameScreen;

final class RetireSequence implements Runnable {
	private BossSpellCard owner;
	private GameScreen screen;
	private Task firstTask;
	private Task secondTask;
	
	RetireSequence(BossSpellCard BossSpellCard0, GameScreen screen0, 
					Task task1, Task task2) {
		this.owner = BossSpellCard0;
		this.screen = screen0;
		this.firstTask = task1;
		this.secondTask = task2;
	}
	
@Override
public final void run() {
	this.owner.queue(this.owner.actions.motions.flash(this.owner, this.screen.assets.effects.flash, 60, Effect.Mode.FADE, 40.0f));
	this.owner.waitFrames(30);
	
	this.owner.queue(this.owner.actions.tasks.start(this.firstTask));
	
	this.owner.waitFrames(20);
	
	this.owner.queue(this.owner.actions.tasks.start(this.secondTask));
}
}
