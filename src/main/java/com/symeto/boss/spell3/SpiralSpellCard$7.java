package com.symeto.boss.spell3;

import com.symeto.SymeTo.action.Action;

final class SpiralSpellCard$7 implements Runnable {
	private SpiralSpellCard context;
	private Action pattern;
	
	SpiralSpellCard$7(SpiralSpellCard context, Action pattern) {
		this.context = context;
		this.pattern = pattern;
	}
	
	@Override
	public final void run() {
		context.addAction(context.motions.runner.run(pattern));
	}
}
