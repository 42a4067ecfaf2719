/*
 * Queues on the boss a loop whose step, ChainAttackStep, reads boss and item through this object's
 * package-visible fields.
 */
package com.symeto.patterns;

import com.symeto.SymeTo.bullet.tasks.PooledItem;

final class ChainAttack implements Runnable {
	final BossStage boss;
	final PooledItem item;
	
	ChainAttack(BossStage boss, PooledItem item) {
		this.boss = boss;
		this.item = item;
	}
	
	@Override
	public final void run() {
		boss.addAction(boss.factories.effectFactory.loop(boss, new ChainAttackStep(this)));
	}
}
