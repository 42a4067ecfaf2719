/*
 * Spawns the straight ring wave on the boss. It fires only when its own flag and the block flag
 * are clear, and raises its own flag so one wave stays out until a reset or the start action
 * clears it.
 */
package com.symeto.patterns.ring;

import com.symeto.SymeTo.Utils.BooleanState;
import com.symeto.SymeTo.Utils.conditions.Condition;
import com.symeto.SymeTo.bullet.tasks.PooledItem;
import com.symeto.SymeTo.debug.GameStage;
import com.symeto.GameScreen;

final class RingWaveSpawner extends PooledItem
{
	private BossSpellPattern pattern;
	private BooleanState leftFlag;
	private BooleanState blockFlag;
	private GameScreen screen;
	private GameStage stage;
	private RingBurst.RingBurstConfig config;
	private Condition condition;
	
	RingWaveSpawner(BossSpellPattern pattern, BooleanState leftFlag, BooleanState blockFlag, GameScreen g, GameStage s,
			RingBurst.RingBurstConfig config, Condition c) 
	{
		super();
		this.pattern = pattern;
		this.leftFlag = leftFlag;
		this.blockFlag = blockFlag;
		screen = g;
		stage = s;
		this.config = config;
		condition = c;
	}

	@Override
	public void init()
	{
		// Re-checked because the loop's 20-frame wait separates its gate from this run.
		if (!leftFlag.enabled && !blockFlag.enabled)
		{
			leftFlag.setEnabled(true);
			final RingWave ringWave = new RingWave(screen, stage, config, condition);
			ringWave.disableInheritRotation();
			ringWave.setParent(pattern);
			// Sits 60 units off the boss and does not turn with it.
			ringWave.setPosition(0, 60);
			ringWave.activateListeners();
			add(ringWave);
		}
		
	}

}
