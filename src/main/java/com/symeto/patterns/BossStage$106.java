/*
 * Queues actions on the boss rather than running them: two pulses over gameStage, each paired with
 * a raise of the shared flag. Nothing happens until the boss works through its action list.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.debug.GameStage;

final class BossStage$106 implements Runnable {
	private BossStage boss;
	private GameStage gameStage;
	private BooleanState flag;
	
	BossStage$106(BossStage boss, GameStage gameStage, BooleanState flag) {
		this.boss = boss;
		this.gameStage = gameStage;
		this.flag = flag;
	}
	
	@Override
	public final void run() {
		// Two identical pulses 100 frames apart; flag is raised once after each, so twice per run.
		boss.addAction(boss.factories.pulses.pulse(gameStage, 1.0F, 3, 100, 1.0F, 1, com.badlogic.gdx.graphics.Color.a));
		boss.addAction(boss.factories.tints.raise(flag));
		// The wait sits between the two pairs, so the second pulse and raise are queued after it
		// rather than alongside the first.
		boss.waitFrames(100);
		boss.addAction(boss.factories.pulses.pulse(gameStage, 1.0F, 3, 100, 1.0F, 1, com.badlogic.gdx.graphics.Color.a));
		boss.addAction(boss.factories.tints.raise(flag));
	}
}
