package com.symeto.SymeTo.unlock;

import com.symeto.SymeTo.Persistence.PersistenceManager;

// Base class for unlock conditions
public abstract class UnlockCondition
{
	/**
	 * Stored separately from isUnlocked. NeverUnlocked passes false and the other conditions pass
	 * true.
	 */
	public boolean enabled;
	
	public UnlockCondition(boolean enabled)
	{
		this.enabled = enabled;
		this.available = enabled;
	}

	/** enabled under the shop items' name: false for a character no condition can unlock. */
	public boolean available;
	
	public abstract boolean isUnlocked(final PersistenceManager save);
}
