package com.symeto.SymeTo.conditions;

import com.symeto.SymeTo.Persistence.PersistenceManager;
import com.symeto.SymeTo.StageSet;
import com.symeto.SymeTo.debug.GameStage.Difficulty;
import com.symeto.SymeTo.unlock.CharacterUnlockCondition;
import com.symeto.GameScreen;

// This class is specifically to character unlocks  
public final class StageClearCondition extends CharacterUnlockCondition
{
	private int requiredCount;
    private StageSet difficulty;
	
	public StageClearCondition(Difficulty charachter, int stageCount, StageSet dificulty)
	{
		super(charachter);
		
		requiredCount = stageCount;
		this.difficulty = dificulty;
	}

	@Override
	public final boolean isUnlocked(final PersistenceManager save)
	{
		// The purchase unlocks this even with zero clears. isUnlocked can then be true while
		// getProgress stays below getThreshold.
		return save.inAppPurchase.isPurchased("others.all_characters") || save.levelsCleared.getClearCount(difficulty, character) >= requiredCount;
	}
	
	// Counts backwards: the clears still missing, never below zero.
	// With 3 clears needed and 1 done, 2 remain
	private int clearedCount(final PersistenceManager save)
	{
		return Math.max(0, requiredCount - save.levelsCleared.getClearCount(difficulty, character));
	}

	@Override
	public final int getProgress(final PersistenceManager save)
	{
		final int amountleft = clearedCount(save);
        // Capped at requiredCount. With 3 needed and 5 clears, amountleft is 0, so progress is 3,
        // not 5.
        return requiredCount - amountleft;
	}

	@Override
	public final String getDescription(final GameScreen game)
	{
		final Difficulty which = character;
		final int count = requiredCount;
		final int amountleft = clearedCount(game.saveManager);
		// The last format argument is the count still missing, not the clears already done.
		return game.resources.texts.bundle.a("characterTab-unlockedByClearedDifficultyQuantityCondition", Integer.valueOf(count),
				which.getName(game), which.getLabel().toString(), Integer.valueOf(amountleft));
	}

	@Override
	public final String getTitle(final GameScreen game)
	{
		final Difficulty which = character;
		final int count = requiredCount;
        // No progress figure is passed, so the title depends only on requiredCount and the
        // difficulty.
        return game.resources.texts.bundle.a("achievement-unlockedByClearedDifficultyQuantityCondition", Integer.valueOf(count),
				which.getName(game), which.getLabel().toString());
	}

	@Override
	public final int getThreshold()
	{
		// Equals requiredCount, the largest value getProgress can return.
		return requiredCount;
	}
    
}
