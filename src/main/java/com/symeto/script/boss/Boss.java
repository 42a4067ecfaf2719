package com.symeto.script.boss;

import com.symeto.SymeTo.bullet.Bullet;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * One wave head of WaveTask: a carrier that moves, with a core that turns and scales on its own
 * sequence; OnFinish adds it to the arc spawner's targets when its move ends.
 */
final class Boss extends Bullet2 {
	/** The part that turns and scales, a child of the carrier. */
	final Bullet core;

	Boss(final GameScreen screen, final GameStage stage) {
		super(screen, stage);
		this.core = new Bullet(screen, stage);
		this.core.setParent(this);
	}

	/** Places the carrier at (x, y) relative to its parent. */
	void setXY(final int x, final int y) {
		setPosition(x, y);
	}
}
