package com.symeto.SymeTo.ui;

public final class ResultsPanel$1
		implements Runnable {

	@Override
	public final void run() {
		// The icon has landed: the stamp sounds, then the dismiss callback runs.
		results.game.loader.sounds.ui.stamp.play(true);
		results.onDismiss.run();
	}

	private ResultsPanel results;

	public ResultsPanel$1(ResultsPanel r) {
		results = r;
	}
}
