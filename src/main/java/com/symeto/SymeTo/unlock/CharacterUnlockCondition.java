package com.symeto.SymeTo.unlock;

import com.symeto.SymeTo.achievements.TrackedCondition;
import com.symeto.SymeTo.debug.GameStage.Difficulty;

// This is a base class specifically for characters/difficulties unlock conditions
public abstract class CharacterUnlockCondition extends UnlockCondition implements TrackedCondition
{
	/**
	 * The Difficulty that subclasses use for clear counts and for naming.
	 */
	public Difficulty character;
	
	public CharacterUnlockCondition(Difficulty which)
	{
		// Always enabled. Subclasses must still supply isUnlocked and the AchievementSource
		// methods.
		super(true);
		character = which;
	}
}
