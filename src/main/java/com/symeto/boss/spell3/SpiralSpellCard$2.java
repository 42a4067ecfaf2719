package com.symeto.boss.spell3;

import com.symeto.SymeTo.action.Action;

final class SpiralSpellCard$2 implements Runnable {
	private SpiralSpellCard context;
	private Action pattern;
	
	SpiralSpellCard$2(SpiralSpellCard context, Action pattern) {
		this.context = context;
		this.pattern = pattern;
	}
	
	@Override
	public final void run() {
		// Queues pattern through the runner on the card itself, not on the stage.
		context.addAction(context.motions.runner.run(pattern));
	}
}
