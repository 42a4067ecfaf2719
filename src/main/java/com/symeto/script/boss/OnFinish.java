/*
 * Runs when a WaveShooter finishes its move: it adds that shooter to the task's shared targets
 * list, which ArcSpawner later reads, and sets the task's flag.
 */
package com.symeto.script.boss;

import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.patterns.wave.WaveShooter;

final class OnFinish extends Updater<Bullet2> {
	private WaveTask owner;
	private WaveShooter boss;

	OnFinish (final WaveTask owner, final WaveShooter boss) {
		this.owner = owner;
		this.boss = boss;
	}

	@Override
	public final void update(final Bullet2 bullet) {
		owner.targets.add(boss);
		owner.flag.set(true);
	}
}
