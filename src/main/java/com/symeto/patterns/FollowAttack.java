/*
 * Telegraphs at the boss's current spot and waits 30 frames. It then moves the boss to a clamped
 * target and plays a dash whose runner carries callback.
 */
package com.symeto.patterns;

import com.badlogic.gdx.math.Vector2;
import com.symeto.SymeTo.anchors.AngleCache;
import com.symeto.SymeTo.debug.GameStage;

final class FollowAttack implements Runnable {
	private BossStage boss;
	final GameStage gameStage;
	private Runnable callback;
	Vector2 target;
	
	FollowAttack(BossStage boss, GameStage gameStage, Runnable callback) {
		this.boss = boss;
		this.gameStage = gameStage;
		this.callback = callback;
		target = new Vector2();
	}
	
	@Override
	public final void run() {
		float f = boss.getX(); float f1 = boss.getY();
		float f2 = boss.position().getX(); float f3 = boss.position().getY();
		boss.effects.spellEffects.telegraph(boss, gameStage, f, f1, 30);
		boss.waitFrames(30);
		// The run action fills target just before moveTo reads it, so the target comes from the
		// anchor at that point, not when run was called.
		boss.addAction(boss.factories.curves.run(new ClampedTarget(this)));
		boss.addAction(boss.factories.curves.moveTo(boss, target));
		boss.effects.spellEffects.dash(boss, f, f1, f2, f3, 30, boss.runners.runnerFactory.create(boss, false, 3, AngleCache.PLAYER, false, callback));
	}
}
