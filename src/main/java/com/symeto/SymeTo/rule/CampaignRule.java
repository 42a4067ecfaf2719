package com.symeto.SymeTo.rule;

import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.StageSet;
import com.symeto.GameConstants;

/** Passes while fewer than minUnlocked of the levels before the current
 *  level's index in its StageSet are still unbeaten. */
public final class CampaignRule extends Condition
{

	/** The StageSet associated with the level having this criterion. */
	private StageSet pageSet;

	/** Number of unbeaten earlier levels at which this level stays locked. */
	private int minUnlocked;

	public CampaignRule(StageSet pageSet)
	{
		this.pageSet = pageSet;
		this.minUnlocked = 3;
	}

	@Override
	public final boolean isMet(PersistenceManager data)
	{
		int pageIdx = pageSet.stages.b(game, true);
		if(GameConstants.unlockAll) return true;
		if(data.levelsCleared.isCleared(pageSet.stages.a(pageIdx).description)) return true;

		// Despite its name, this counts earlier levels that are neither cleared nor unlocked.
		int cleared = 0;
		// Only levels before pageIdx count, so a level at index 0 always passes.
		for(int i = 0; i < pageIdx; i++)
		{
			String desc = pageSet.stages.a(i).description;
			boolean isBeaten = data.levelsCleared.isCleared(desc)
					|| data.levelsCleared.isUnlocked(desc);
			if(!isBeaten) ++cleared;
		}
		// With minUnlocked at 3, two unbeaten earlier levels still pass and three fail.
		return cleared >= minUnlocked ? false : true;
	}

	/** countExcess under the name the level tab reads it by. */
	public final int minUnlocked(PersistenceManager data)
	{
		return countExcess(data);
	}

	/** How many more earlier levels must be beaten before this one unlocks. */
	public final int countExcess(PersistenceManager data)
	{
		int pageIdx = pageSet.stages.b(game, true);
		if(GameConstants.unlockAll) return 0;
		if(data.levelsCleared.isCleared(pageSet.stages.a(pageIdx).description)) return 0;

		int unbeaten = 0;
		for(int i = 0; i < pageIdx; i++)
		{
			String desc = pageSet.stages.a(i).description;
			boolean isBeaten = data.levelsCleared.isCleared(desc)
					|| data.levelsCleared.isUnlocked(desc);
			if(!isBeaten) ++unbeaten;
		}
		// Example: 5 unbeaten with minUnlocked 3 gives 3. The result is 0 exactly when isMet
		// passes.
		return unbeaten >= minUnlocked ? unbeaten - minUnlocked + 1 : 0;
	}
}
