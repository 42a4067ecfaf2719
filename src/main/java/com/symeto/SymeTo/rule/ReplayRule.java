package com.symeto.SymeTo.rule;

import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.Persistence.PersistenceManager;

/**
 * Never passes, whatever the saved progress holds.
 */
public final class ReplayRule extends Condition
{
	@Override
	public final boolean isMet(PersistenceManager data)
	{
		return false;
	}
}
