package com.symeto.script.boss;

import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

/**
 * The cut-in's timing entity: CutinAction places it at the boss and runs the spell title, the
 * spell and the player lock on its sequence; length is the time the player stays locked.
 */
final class CutinBullet extends Bullet2 {
	final int length;

	CutinBullet(final GameScreen screen, final GameStage stage, final int length) {
		super(screen, stage);
		this.length = length;
	}
}
