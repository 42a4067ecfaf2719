/*
 * Runnable that resets a LifeCounter's title to its title text and current lifeCount, the same
 * text that updateLives sets.
 */
package com.symeto.SymeTo.ui;

public final class QueueTask implements Runnable {
	private LifeCounter counter;

	@Override
	public final void run() {
		this.counter.titleLabel.setText(this.counter.titleKey + " " + this.counter.lifeCount());
	}

	public QueueTask(LifeCounter counter) {
		this.counter = counter;
	}
}
