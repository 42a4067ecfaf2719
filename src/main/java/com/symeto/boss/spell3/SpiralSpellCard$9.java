package com.symeto.boss.spell3;

import com.symeto.SymeTo.action.Action;

final class SpiralSpellCard$9 implements Runnable {
	private SpiralSpellCard context;
	private Action pattern;
	
	SpiralSpellCard$9(SpiralSpellCard context, Action pattern) {
		this.context = context;
		this.pattern = pattern;
	}
	
	@Override
	public final void run() {
		// Runs the pattern once per frame for 60 frames
		for (int i = 0; i < 60; i++) {
			// The same pattern object is handed to the runner on all 60 passes.
			context.addAction(context.motions.runner.run(pattern));
			context.delay(1);
		}
	}
}
