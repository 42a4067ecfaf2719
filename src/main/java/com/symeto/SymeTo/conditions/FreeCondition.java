package com.symeto.SymeTo.conditions;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.unlock.UnlockCondition;

/**
 * Unlocked for any save, even null, because save is never read.
 */
public final class FreeCondition extends UnlockCondition
{

	public FreeCondition()
	{
		super(true);
	}

	@Override
	public final boolean isUnlocked(final PersistenceManager save)
	{
		return true;
	}

}
