/*
 * An unlock condition built disabled, whose check ignores the save and always reports locked.
 */
package com.symeto.SymeTo.unlock;

import com.symeto.SymeTo.Persistence.PersistenceManager;

public final class NeverUnlocked extends UnlockCondition
{
	public NeverUnlocked()
	{
		super(false);
	}

	@Override
	public final boolean isUnlocked(final PersistenceManager save)
	{
		return false;
	}

}
