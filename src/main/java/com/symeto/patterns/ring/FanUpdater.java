/*
 * Marks a fan as in place for the fan-ring broadcast. Each update adds its shooter to the
 * spawner's shared set and raises the fan flag.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.Utils.Updater;
import com.symeto.SymeTo.bullet.Bullet2;

final class FanUpdater extends Updater
{
	private FanSpawner spawner;
	private ReverseShooter shooter;
	FanUpdater(FanSpawner spawner, ReverseShooter shooter) 
	{
		this.spawner = spawner;
		this.shooter = shooter;
	}

	@Override
	public final void update(Bullet2 bullet) 
	{
		// Runs on every update after the updater is attached, so it repeats the add and the flag
		// set each time.
		spawner.spawnedBullets.add(shooter);
		spawner.fanFlag.setEnabled(true);
	}

}
