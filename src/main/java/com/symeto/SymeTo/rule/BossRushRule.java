package com.symeto.SymeTo.rule;

import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.StageSet;
import com.symeto.GameConstants;

/**
 * Passes if this page is already cleared, or if every rangeSet level from firstPage through
 * lastPage is cleared or unlocked.
 */
public final class BossRushRule extends Condition
{
	private final StageSet pageSet;
	private final StageSet rangeSet;
	public final int firstPage;
	public final int lastPage;

	public BossRushRule(StageSet pageSet, StageSet rangeSet, int first, int last)
	{
		this.pageSet = pageSet;
		this.rangeSet = rangeSet;
		this.firstPage = first;
		this.lastPage = last;
	}

	@Override
	public final boolean isMet(PersistenceManager data)
	{
		int pageIdx = pageSet.stages.b(game, true);
		if(GameConstants.unlockAll) return true;
		if(data.levelsCleared.isCleared(pageSet.stages.a(pageIdx).description)) return true;

		// Both bounds are inclusive; when firstPage exceeds lastPage the loop is empty and the
		// condition passes.
		for(int i = firstPage; i <= lastPage; i++)
		{
			String desc = rangeSet.stages.a(i).description;
			boolean cleared = data.levelsCleared.isCleared(desc)
					|| data.levelsCleared.isUnlocked(desc);
			if(!cleared) return false;
		}
		return true;
	}
}
