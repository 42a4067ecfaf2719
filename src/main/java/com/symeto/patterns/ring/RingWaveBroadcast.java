/*
 * Broadcasts one fan-reacting ring wave from every ReverseShooter in the shared set. It fires only
 * when its own flag and the block flag are clear and the fan flag is set, and then raises its own
 * flag so it stays quiet until a reset.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.TimedSet;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.Bullet2;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class RingWaveBroadcast extends PooledItem
{
	private BossSpellPattern pattern;
	private BooleanState rightFlag;
	private BooleanState blockFlag;
	private BooleanState fanFlag;
	private TimedSet spawnedBullets;
	private GameScreen screen;
	private GameStage stage;
	private RingBurst.RingBurstConfig waveConfig;
	private Condition waitCondition;
	
	RingWaveBroadcast(BossSpellPattern pattern, BooleanState rightFlag, BooleanState blockFlag, BooleanState fanFlag,
			TimedSet spawnedBullets, GameScreen g, GameStage s, RingBurst.RingBurstConfig config, Condition c) 
	{
		super();
		this.pattern = pattern;
		this.rightFlag = rightFlag;
		this.blockFlag = blockFlag;
		this.fanFlag = fanFlag;
		this.spawnedBullets = spawnedBullets;
		screen = g;
		stage = s;
		waveConfig = config;
		waitCondition = c;
	}

	@Override
	public void init()
	{
		// Re-checked here because the loop waits 20 frames between its gate and this run, and the
		// flags may change in between.
		if (!rightFlag.enabled && !blockFlag.enabled && fanFlag.enabled)
		{
			// Raised before the loop, so one broadcast covers every shooter in the set.
			rightFlag.setEnabled(true);
			for (final Bullet2 bullet : spawnedBullets)
			{
				// Entries that are not shooters are skipped.
				if (bullet instanceof ReverseShooter)
				{
					final ReverseShooter shooter= (ReverseShooter)bullet;
					final RingWave ringWave = new RingWave(screen, stage, waveConfig, waitCondition);
					ringWave.setParent(shooter);
					//match the rotation of the shooter's head
					ringWave.setBaseRotation(shooter.head.rotation);
					ringWave.activateListeners();
					add(ringWave);
				}
			}
		}
	}
}
