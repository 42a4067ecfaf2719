package com.symeto.SymeTo.unlock;

import com.symeto.SymeTo.Persistence.PersistenceManager;

/**
 * Unlocked for any save, even null, because save is never read.
 */
public final class AlwaysUnlocked extends UnlockCondition
{

	public AlwaysUnlocked()
	{
		super(true);
	}

	@Override
	public final boolean isUnlocked(final PersistenceManager save)
	{
		return true;
	}

}
