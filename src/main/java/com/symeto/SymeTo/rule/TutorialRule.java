package com.symeto.SymeTo.rule;

import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.Persistence.PersistenceManager;

/** Always blocks access to a level. */
public final class TutorialRule extends Condition
{
	/**
	 * Ignores data and GameConstants.unlockAll, so nothing opens the level.
	 */
	@Override
	public final boolean isMet(PersistenceManager data)
	{
		return false;
	}
}
