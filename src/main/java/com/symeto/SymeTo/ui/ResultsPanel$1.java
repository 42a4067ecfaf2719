package com.symeto.SymeTo.ui;

public final class ResultsPanel$1
		implements Runnable {

	@Override
	public final void run() {
		// Refresh is flagged before the dismiss callback, so that callback already sees the
		// request.
		results.game.loader.storage.folder.achievements.setForceRefresh(true);
		results.onDismiss.run();
	}

	private ResultsPanel results;

	public ResultsPanel$1(ResultsPanel r) {
		results = r;
	}
}
