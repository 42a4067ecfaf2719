/*
 * Stores a new random angle in the shared FloatState each time it runs, drawn between 0 and 360
 * from the screen's input handler.
 */
package com.symeto.boss.pattern4;

import com.symeto.SymeTo.Utils.FloatState;
import com.symeto.GameScreen;

final class RandomRotate implements Runnable {
	private PetalStage petal;
	private FloatState angle;
	private GameScreen screen;

	RandomRotate(PetalStage petal, FloatState angle, GameScreen screen) {
		this.petal = petal;
		this.angle = angle;
		this.screen = screen;
	}

	@Override
	public final void run() {
		this.angle.setValue(this.screen.inputHandler.randomRange(0.0F, 360.0F));
	}
}
