package com.symeto.SymeTo.condition;

import com.symeto.SymeTo.Persistence.PersistenceManager;

/**
 * Never passes, whatever the saved progress holds.
 */
public final class NeverCondition extends Condition
{
	@Override
	public final boolean isMet(PersistenceManager data)
	{
		return false;
	}
}
