package com.symeto.SymeTo.condition;

import com.symeto.SymeTo.Persistence.PersistenceManager;

/** Passes unless the saved state reports being busy. */
public final class NotBusyCondition extends Condition
{
	/**
	 * Not affected by unlockAll; it depends only on the busy flag.
	 */
	@Override
	public final boolean isMet(PersistenceManager data)
	{
		return !data.others.isBusy();
	}
}
