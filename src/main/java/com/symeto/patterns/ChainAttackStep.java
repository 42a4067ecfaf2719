/*
 * Each run queues one creation of the attack's item on its boss, then a 30-frame wait.
 */
package com.symeto.patterns;

final class ChainAttackStep implements Runnable {
	private ChainAttack attack;
	
	ChainAttackStep(ChainAttack attack) {
		this.attack = attack;
	}
	
	@Override
	public final void run() {
		attack.boss.addAction(attack.boss.factories.sequences.create(attack.item));
		attack.boss.waitFrames(30);
	}
}
