package com.symeto.SymeTo.rule;

import com.symeto.SymeTo.condition.Condition;
import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.StageSet;
import com.symeto.GameConstants;

/** Passes once the previous level in the same StageSet is cleared. */
public final class BasicRule extends Condition
{
	private StageSet pageSet;

	public BasicRule(StageSet pageSet)
	{
		this.pageSet = pageSet;
	}

	@Override
	public final boolean isMet(PersistenceManager data)
	{
		int pageIdx = pageSet.stages.b(game, true);
		if(GameConstants.unlockAll) return true;
		if(data.levelsCleared.isCleared(pageSet.stages.a(pageIdx).description)) return true;

		// The first level has no predecessor, so it always passes.
		if(pageIdx == 0) return true;
		String prevDesc = pageSet.stages.a(pageIdx - 1).description;
		// Unlike the count and range rules, a predecessor that is only unlocked does not count.
		boolean isBeat = data.levelsCleared.isCleared(prevDesc);
		return isBeat;
	}
}
